package app.ui.search

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity

class CityUpdateJob(
    private val cities: List<CityEntity>
) {
    suspend fun run() {
        // Replaces the stored list, so the order of the given list is the order saved.
        CacheManager.getInstance().cityDao.clearAll()
        cities.forEach {
            CacheManager.getInstance().cityDao.insert(it)
        }
    }
}
