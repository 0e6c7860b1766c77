package com.valvovio.dsgsdfgdfgh.bean

import java.io.Serializable

// The weather service's (QWeather v7) answers as Gson fills them, with the fields the app reads.

/** Answer of /v7/weather/now. */
data class WeatherNow(
    var code: String = "",
    var now: Now = Now()
) : Serializable

/** Current weather; cached by LoadNowJob, hence Serializable. */
data class Now(
    var temp: String = "",
    var icon: String = "",
    var text: String = "",
    var windDir: String = "",
    var windScale: String = "",
    var windSpeed: String = "",
    var humidity: String = "",
    var pressure: String = "",
    var cloud: String = "",
) : Serializable

/** Answer of /v7/weather/24h. */
data class WeatherHourly(
    var code: String = "",
    var hourly: List<Hourly> = emptyList()
) : Serializable

/** One hour of the 24-hour forecast. */
data class Hourly(
    var fxTime: String = "",
    var temp: String = "",
    var icon: String = "",
    var text: String = "",
    var windDir: String = "",
    var windScale: String = "",
    var windSpeed: String = "",
    var humidity: String = "",
    var pressure: String = "",
    var cloud: String = "",
) : Serializable

/** Answer of /v7/weather/7d. */
data class ForecastBean(
    var code: String = "",
    var daily: List<Daily> = emptyList()
) : Serializable

/** One day of the daily forecast. */
data class Daily(
    var fxDate: String = "",
    var sunrise: String = "",
    var sunset: String = "",
    var moonrise: String = "",
    var moonset: String = "",
    var moonPhase: String = "",
    var tempMax: String = "",
    var tempMin: String = "",
    var iconDay: String = "",
    var textDay: String = "",
    var iconNight: String = "",
    var textNight: String = "",
    var windDirDay: String = "",
    var windScaleDay: String = "",
    var humidity: String = "",
    var pressure: String = "",
    var cloud: String = "",
) : Serializable

/** Answer of /v7/air/now. */
data class AirNow(
    var code: String = "",
    var now: Air = Air()
) : Serializable

/** Current air quality. */
data class Air(
    var aqi: String = "",
    var level: String = "",
    var category: String = "",
    var pm10: String = "",
    var pm2p5: String = "",
    var no2: String = "",
    var so2: String = "",
    var co: String = "",
    var o3: String = ""
) : Serializable

/** Answer of /v7/warning/now; an empty list when no warning is in force. */
data class WarningBean(
    var code: String = "",
    var warning: List<Warning> = emptyList()
) : Serializable

/** One weather warning. */
data class Warning(
    var id: String = "",
    var title: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var level: String = "",
    var type: String = "",
    var typeName: String = "",
    var text: String = "",
) : Serializable

/** Answer of /v7/indices/1d. */
data class LifeIndicator(
    var code: String = "",
    var daily: List<LifeIndicatorDaily> = emptyList()
) : Serializable

/** One life index of the day. */
data class LifeIndicatorDaily(
    var type: String = "",
    var name: String = "",
    var level: String = "",
    var category: String = "",
    var text: String = ""
) : Serializable
