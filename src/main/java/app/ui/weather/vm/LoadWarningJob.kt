package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.WarningBean
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadData 中的天气灾害预警请求(/v7/warning/now),
 * 仅当预警列表非空时发出 warnings。
 */
internal suspend fun loadWarning(params: HashMap<String, Any>, vm: WeatherViewModel) {
    val data = ApiClient.get2<WarningBean>(
        url = "https://devapi.qweather.com/v7/warning/now",
        params = params,
        type = object : TypeToken<WarningBean>() {}.type
    )
    // An empty list is never posted, so observers keep the last warnings and the flipper is not
    // rebuilt with nothing.
    if (data != null && data.warning.isNotEmpty()) {
        vm.warnings.postValue(data.warning)
    }
}
