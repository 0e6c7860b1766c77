/*
 * Fetches six daily life indices in one request, then orders them as the screen expects before
 * posting.
 */
package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.LifeIndicator
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

/**
 * 生活指数的类型,按界面读取的顺序:运动、舒适度、旅游、洗车、穿衣、感冒
 * (LifeIndicatorObserver 按下标 0..5 取用)。
 */
internal val LIFE_INDICATOR_TYPES = listOf("1", "8", "6", "2", "3", "9")

/**
 * WeatherViewModel.loadData 中的生活指数请求(/v7/indices/1d),
 * 按 LIFE_INDICATOR_TYPES 的顺序排好后更新 lifeIndicator。
 */
internal suspend fun loadLifeIndicator(params: HashMap<String, Any>, vm: WeatherViewModel) {
    // Joined as "1,8,6,2,3,9", so one request returns all six indices.
    params["type"] = LIFE_INDICATOR_TYPES.joinToString(",")
    val data = ApiClient.get<LifeIndicator>(
        url = "https://devapi.qweather.com/v7/indices/1d",
        params = params,
        type = object : TypeToken<LifeIndicator>() {}.type
    )
    if (data != null) {
        // Sorts by position in LIFE_INDICATOR_TYPES. Answers in the order 8,1,… become 1,8,…. A
        // type not in the list gets index -1 and sorts first.
        data.daily = data.daily.sortedBy { LIFE_INDICATOR_TYPES.indexOf(it.type) }
        vm.lifeIndicator.postValue(data)
    }
}
