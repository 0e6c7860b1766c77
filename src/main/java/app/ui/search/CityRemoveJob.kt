package app.ui.search

import app.cache.CacheManager

class CityRemoveJob(
    private val cityName: String
) {
    suspend fun run() {
        // Deletes every stored city whose name matches.
        CacheManager.getInstance().cityDao.deleteByName(cityName)
    }
}
