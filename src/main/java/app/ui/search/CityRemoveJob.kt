/*
 * A suspend job, usable directly as a coroutine block, that removes one city from the cache's city
 * table; the scope argument is unused.
 */
package app.ui.search

import app.cache.CacheManager
import kotlinx.coroutines.CoroutineScope

class CityRemoveJob(
    private val cityId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Deletes the stored city with this id.
        CacheManager.getInstance().cityDao.deleteById(cityId)
    }
}
