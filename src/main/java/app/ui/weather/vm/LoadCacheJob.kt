package app.ui.weather.vm

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.bean.Now
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadCache 的实现:从 CacheManager 读取缓存的实况数据,
 * 命中则发出给 UI 层。
 */
internal suspend fun loadCache(key: String, vm: WeatherViewModel) {
    // The "now_" prefix must match the key loadNow writes; on a cache miss nothing is posted.
    val cacheData = CacheManager.getInstance().get("now_$key") as Now?
    if (cacheData != null) {
        vm.now.postValue(cacheData)
    }
}
