@file:JvmName("WeatherLoadJobs")

package app.ui.weather.vm

import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The request blocks WeatherViewModel hands to launchRequest, one per part of the page, so each
 * runs and fails on its own and counts once in the pending requests.
 */
fun weatherJobs(vm: WeatherViewModel, cityId: String): List<suspend CoroutineScope.() -> Unit> {
    // A fresh map for every request: the service's location parameter is the city id.
    fun params() = hashMapOf<String, Any>("location" to cityId)
    // Each block builds its own map through params(), so a key one loader adds never reaches
    // another request.
    return listOf(
        // the cached current weather first, so the service's answer always follows it
        { loadCache(cityId, vm); loadNow(params(), vm, cityId) },
        { HourlyWeatherLoader(params(), vm).load() },
        { loadForecast(params(), vm) },
        { loadAir(params(), vm) },
        { loadWarning(params(), vm) },
        { loadLifeIndicator(params(), vm) }
    )
}
