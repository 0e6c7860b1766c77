package app.ui.weather.vm

import app.cache.CacheManager
import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.WeatherNow
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/** How long the cached current weather stays valid: one hour. */
internal const val NOW_CACHE_SECONDS = 60 * 60

/**
 * WeatherViewModel.loadData 中的实况天气请求(/v7/weather/now),
 * 发出 now 并写入缓存。
 */
internal suspend fun loadNow(params: HashMap<String, Any>, vm: WeatherViewModel, key: String) {
    val data = ApiClient.get<WeatherNow>(
        url = "https://devapi.qweather.com/v7/weather/now",
        params = params,
        type = object : TypeToken<WeatherNow>() {}.type
    )
    // A null response leaves both the LiveData and the cache untouched, so earlier values stay in
    // place.
    if (data != null) {
        vm.now.postValue(data.now)
        // Stored under "now_" + key, the same key that loadCache reads; kept for NOW_CACHE_SECONDS.
        CacheManager.getInstance().put("now_$key", data.now, NOW_CACHE_SECONDS)
    }
}
