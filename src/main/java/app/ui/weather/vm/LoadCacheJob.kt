package app.ui.weather.vm

import app.cache.CacheManager
import com.valvovio.dsgsdfgdfgh.bean.Now
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * 由 weatherJobs 的第一个任务(WeatherViewModel.loadData 逐个交给 launchRequest)调用:从 CacheManager 读取缓存的实况数据,
 * 命中则发出给 UI 层。
 */
internal suspend fun loadCache(key: String, vm: WeatherViewModel) {
    // The "now_" prefix must match the key loadNow writes; on a cache miss nothing is posted.
    val cacheData = CacheManager.getInstance().get("now_$key") as Now?
    if (cacheData != null) {
        vm.now.postValue(cacheData)
    }
}
