/*
 * Fetches the 24-hour hourly forecast from the QWeather API with the given query parameters and
 * posts its hourly list to the view model.
 */
package app.ui.weather.vm

import app.net.ApiClient
import com.google.gson.reflect.TypeToken
import com.valvovio.dsgsdfgdfgh.bean.WeatherHourly
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel

internal class HourlyWeatherLoader(
    private val params: HashMap<String, Any>,
    private val viewModel: WeatherViewModel
) {

    /**
     * Suspends for the request; postValue lets the result be delivered from a non-main thread.
     */
    suspend fun load() {
        val hourly = ApiClient.get<WeatherHourly>(
            "https://devapi.qweather.com/v7/weather/24h",
            params,
            object : TypeToken<WeatherHourly>() {}.type,
            null,
            false,
            null
        )
        // On a null response nothing is posted, so observers keep the previous value.
        if (hourly != null) viewModel.hourly.postValue(hourly.hourly)
    }
}
