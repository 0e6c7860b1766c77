package app.ui.search

import app.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CityRemoveJob(
    private val cityId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Deletes the stored city with this id.
        CacheManager.getInstance().cityDao.deleteById(cityId)
    }
}
