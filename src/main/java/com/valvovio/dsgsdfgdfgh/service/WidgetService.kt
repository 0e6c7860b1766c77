/*
 * Keeps a foreground notification showing the current weather of the first saved city. onCreate
 * starts IntervalUpdateJob in the service's lifecycle scope. Each start command puts up the
 * foreground notification and calls updateRemote, which runs updateRemoteOnce in its own
 * coroutine. updateRemoteOnce reads the cities on the IO dispatcher and requests the QWeather now
 * endpoint for that city's id. It then formats the temperature in the chosen unit and posts a new
 * notification under the same id, replacing the old one.
 */
package com.valvovio.dsgsdfgdfgh.service

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.core.support.AppConstants
import app.core.support.NotificationHelper
import app.net.ApiClient
import app.service.widget.IntervalUpdateJob
import app.service.widget.WeatherNowTypeToken
import app.service.widget.WidgetExceptionHandler
import app.weather.TemperatureKt
import app.weather.WeatherIconsKt
import com.valvovio.dsgsdfgdfgh.R
import com.valvovio.dsgsdfgdfgh.bean.TempUnit
import com.valvovio.dsgsdfgdfgh.bean.WeatherNow
import com.valvovio.dsgsdfgdfgh.db.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 前台服务：通知栏显示第一个城市的实况天气，每30分钟更新一次
 */
class WidgetService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        // The job runs in lifecycleScope, so it is cancelled when the service is destroyed.
        lifecycleScope.launch {
            IntervalUpdateJob(this, this@WidgetService).run()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every startForegroundService call must be answered with startForeground; the weather is
        // then fetched again for the fresh notification.
        startForeground(NOTIFICATION_ID, NotificationHelper.createNotification(this, 0))
        updateRemote()
        // Returns LifecycleService's default start mode.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * One update in its own coroutine, so a failure goes to WidgetExceptionHandler and the interval
     * loop goes on.
     */
    fun updateRemote() {
        lifecycleScope.launch(WidgetExceptionHandler(CoroutineExceptionHandler)) {
            updateRemoteOnce(this@WidgetService)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1

        @JvmStatic
        suspend fun updateRemoteOnce(service: WidgetService) {
            // No saved city: the notification stays as it is.
            val city = withContext(Dispatchers.IO) {
                // Only the first row of cityDao().all is shown. The query runs on the IO
                // dispatcher even though the database allows main-thread queries.
                AppDatabase.getInstance(service).cityDao().all.firstOrNull()
            } ?: return
            // A null answer ends the update without touching the notification, the same as an
            // empty city list.
            val data = ApiClient.get<WeatherNow>(
                url = "https://devapi.qweather.com/v7/weather/now",
                params = hashMapOf<String, Any>("location" to city.cityId),
                type = WeatherNowTypeToken().type
            ) ?: return
            val now = data.now
            // Only the HUA tag gives Fahrenheit, and any other stored unit shows Celsius. For
            // example, now.temp "20" is shown as "20°C".
            val temp = if (AppConstants.temperatureUnit == TempUnit.HUA.INSTANCE.tag) {
                "${TemperatureKt.toFahrenheit(now.temp)}°F"
            } else {
                "${now.temp}°C"
            }
            // A fresh notification is built each time and its content view filled. notify with
            // NOTIFICATION_ID then replaces the one posted by startForeground.
            val notification = NotificationHelper.createNotification(service, 0)
            notification.contentView.apply {
                setTextViewText(R.id.notify_city, city.cityName)
                setTextViewText(R.id.notify_temp, temp)
                setTextViewText(R.id.notify_weather, now.text)
                setImageViewResource(R.id.notify_icon, WeatherIconsKt.getWeatherIconResId(service, now.icon))
            }
            NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, notification)
        }
    }
}
