package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.ForestBean
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadData 中的 7 日天气预报请求(/v7/weather/7d),
 * exceptionTag=true,回传 daily 列表更新 daily。
 */
internal suspend fun loadForest(params: HashMap<String, Any>, vm: WeatherViewModel) {
    // Among these requests, only this one passes exceptionTag as true.
    val data = ApiClient.get2<ForestBean>(
        url = "https://devapi.qweather.com/v7/weather/7d",
        params = params,
        type = object : TypeToken<ForestBean>() {}.type,
        exceptionTag = true
    )
    if (data != null) {
        // postValue is used because this code runs off the main thread.
        vm.daily.postValue(data.daily)
    }
}
