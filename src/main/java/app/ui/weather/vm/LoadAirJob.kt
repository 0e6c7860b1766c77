/*
 * Fetches current air quality with the caller's params and posts its now field to vm.air. A null
 * result from ApiClient.get leaves air unchanged.
 */
package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.AirNow
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadData 中的空气质量实况请求(/v7/air/now),
 * 回传 now 更新 air。
 */
internal suspend fun loadAir(params: HashMap<String, Any>, vm: WeatherViewModel) {
    val data = ApiClient.get<AirNow>(
        url = "https://devapi.qweather.com/v7/air/now",
        params = params,
        type = object : TypeToken<AirNow>() {}.type
    )
    if (data != null) {
        vm.air.postValue(data.now)
    }
}
