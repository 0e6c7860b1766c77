package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.ForecastBean
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadData 中的 7 日天气预报请求(/v7/weather/7d),
 * cacheEnabled=true,回传 daily 列表更新 daily。
 */
internal suspend fun loadForecast(params: HashMap<String, Any>, vm: WeatherViewModel) {
    // Among these requests, only this one passes cacheEnabled as true.
    val data = ApiClient.get<ForecastBean>(
        url = "https://devapi.qweather.com/v7/weather/7d",
        params = params,
        type = object : TypeToken<ForecastBean>() {}.type,
        cacheEnabled = true
    )
    // A null answer posts nothing, so daily keeps the forecast it had before rather than clearing
    // it.
    if (data != null) {
        // postValue is used because this code runs off the main thread.
        vm.daily.postValue(data.daily)
    }
}
