/*
 * Looks up cities by keyword and routes the matches to SearchViewModel. A located search keeps
 * only the first match as the current location. A typed search posts the whole list. Each search
 * counts itself in resultCount while it runs.
 */
package app.ui.search

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.Location
import com.valvovio.dsgsdfgdfgh.bean.SearchCity
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/** 和风天气的城市搜索 (/v2/city/lookup): 按名称查找城市, 无结果时为空表。 */
suspend fun lookupCity(keyword: String): List<Location> {
    // The key parameter is added by RequestInterceptor, since the host ends in qweather.com.
    val result = ApiClient.get<SearchCity>(
        url = "https://geoapi.qweather.com/v2/city/lookup",
        params = hashMapOf<String, Any>("location" to keyword),
        type = object : TypeToken<SearchCity>() {}.type
    )
    // A null answer becomes an empty list, so callers never handle null.
    return result?.location ?: emptyList()
}

/**
 * SearchViewModel 的城市搜索: isLocated 为 true 时 keyword 是定位得到的区县名, 第一个结果作为
 * 定位城市发给 currentLocation; 否则全部结果发给 cityList。resultCount 为进行中的搜索数。
 */
class CitySearchCoroutine(
    private val isLocated: Boolean,
    private val keyword: String,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Decremented in finally, so a failed lookup still leaves the count correct.
        viewModel.resultCount.incrementAndGet()
        try {
            val locations = lookupCity(keyword)
            if (isLocated) {
                // With no match, currentLocation keeps its old value.
                locations.firstOrNull()?.let { viewModel.currentLocation.postValue(it) }
            } else {
                viewModel.cityList.postValue(locations)
            }
        } finally {
            viewModel.resultCount.decrementAndGet()
        }
    }
}
