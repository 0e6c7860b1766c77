package app.ui.search

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity
import kotlinx.coroutines.CoroutineScope

class CityUpdateJob(
    cities: List<CityEntity>
) : suspend (CoroutineScope) -> Unit {
    // A copy taken on the caller's thread: the screen keeps editing its own list.
    private val cities = cities.toList()

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Replaces the stored non-local cities (the local city stays), so the order of the given
        // list is the order saved.
        CacheManager.getInstance().cityDao.deleteNotLocal()
        cities.forEach {
            CacheManager.getInstance().cityDao.insert(it)
        }
    }
}
