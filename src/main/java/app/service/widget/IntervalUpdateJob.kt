/*
 * Calls the widget service's remote update, then waits, and repeats this while the given scope
 * stays active.
 */
package app.service.widget

import com.valvovio.dsgsdfgdfgh.service.WidgetService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util.LogUtils

class IntervalUpdateJob(
    private val scope: CoroutineScope,
    private val service: WidgetService
) {
    suspend fun run() {
        while (scope.isActive) {
            LogUtils.d("intervalJob run")
            service.updateRemote()
            // Waits 1,800,000 ms, which is 30 minutes, between remote updates.
            delay(1800000L)
        }
    }
}
