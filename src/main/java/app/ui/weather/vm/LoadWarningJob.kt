/*
 * Fetches current warnings with the caller's params and posts the warning list to vm.warnings.
 * When ApiClient.get returns null, nothing is posted, so the previous list stays in place.
 */
package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.WarningBean
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * WeatherViewModel.loadData 中的天气灾害预警请求(/v7/warning/now),
 * 发出 warnings，空列表也发出，以清掉已解除的预警。
 */
internal suspend fun loadWarning(params: HashMap<String, Any>, vm: WeatherViewModel) {
    val data = ApiClient.get<WarningBean>(
        url = "https://devapi.qweather.com/v7/warning/now",
        params = params,
        type = object : TypeToken<WarningBean>() {}.type
    )
    if (data != null) {
        vm.warnings.postValue(data.warning)
    }
}
