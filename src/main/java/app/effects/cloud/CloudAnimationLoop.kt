package app.effects.cloud

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class CloudAnimationLoop(
    private val owner: CloudDrawable
) {

    /**
     * Runs until cancelled; the loop returns only when the scope is no longer active, checked
     * before each 25 ms pause.
     */
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) return
        withContext(Dispatchers.Default) { delay(25) }
        while (true) {
            // Each step adds the sample's speed to its position.
            for (sample in owner.cloudSamples) {
                sample.x += sample.speed
                // Once past its drawable's width plus the range, the sample restarts at 0 with a new offset and speed
                if (sample.x > owner.drawables[sample.drawableIndex].intrinsicWidth + owner.range) {
                    sample.x = 0f
                    // With range 100, the new offset falls in 0 until 70; a range under about 1.43
                    // gives a bound of 0, which nextInt rejects.
                    sample.offsetY = owner.random.nextInt((owner.range * 0.7).toInt()).toFloat()
                    // New speed lies between baseSpeed and twice baseSpeed.
                    sample.speed = owner.baseSpeed + owner.random.nextFloat() * owner.baseSpeed
                }
            }
            owner.invalidateSelf()
            if (!scope.isActive) return
            withContext(Dispatchers.Default) { delay(25) }
        }
    }
}
