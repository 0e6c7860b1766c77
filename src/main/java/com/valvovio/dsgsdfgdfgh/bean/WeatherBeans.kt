package com.valvovio.dsgsdfgdfgh.bean

import java.io.Serializable

// The weather service's (QWeather v7) answers as Gson fills them; each answer also carries code,
// updateTime and fxLink.

/** Answer of /v7/weather/now. */
data class WeatherNow(
    var code: String = "",
    var updateTime: String = "",
    var fxLink: String = "",
    var now: Now = Now()
) : Serializable

/** Current weather; cached by LoadNowJob, hence Serializable. */
data class Now(
    var obsTime: String = "",
    var temp: String = "",
    var feelsLike: String = "",
    var icon: String = "",
    var text: String = "",
    var wind360: String = "",
    var windDir: String = "",
    var windScale: String = "",
    var windSpeed: String = "",
    var humidity: String = "",
    var precip: String = "",
    var pressure: String = "",
    var vis: String = "",
    var cloud: String = "",
    var dew: String = ""
) : Serializable

/** Answer of /v7/weather/24h. */
data class WeatherHourly(
    var code: String = "",
    var updateTime: String = "",
    var fxLink: String = "",
    var hourly: List<Hourly> = emptyList()
) : Serializable

/** One hour of the 24-hour forecast. */
data class Hourly(
    var fxTime: String = "",
    var temp: String = "",
    var icon: String = "",
    var text: String = "",
    var wind360: String = "",
    var windDir: String = "",
    var windScale: String = "",
    var windSpeed: String = "",
    var humidity: String = "",
    var pop: String = "",
    var precip: String = "",
    var pressure: String = "",
    var cloud: String = "",
    var dew: String = ""
) : Serializable

/** Answer of /v7/weather/7d. */
data class ForestBean(
    var code: String = "",
    var updateTime: String = "",
    var fxLink: String = "",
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
    var moonPhaseIcon: String = "",
    var tempMax: String = "",
    var tempMin: String = "",
    var iconDay: String = "",
    var textDay: String = "",
    var iconNight: String = "",
    var textNight: String = "",
    var wind360Day: String = "",
    var windDirDay: String = "",
    var windScaleDay: String = "",
    var windSpeedDay: String = "",
    var wind360Night: String = "",
    var windDirNight: String = "",
    var windScaleNight: String = "",
    var windSpeedNight: String = "",
    var humidity: String = "",
    var precip: String = "",
    var pressure: String = "",
    var vis: String = "",
    var cloud: String = "",
    var uvIndex: String = ""
) : Serializable

/** Answer of /v7/air/now. */
data class AirNow(
    var code: String = "",
    var updateTime: String = "",
    var fxLink: String = "",
    var now: Air = Air()
) : Serializable

/** Current air quality. */
data class Air(
    var pubTime: String = "",
    var aqi: String = "",
    var level: String = "",
    var category: String = "",
    var primary: String = "",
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
    var updateTime: String = "",
    var fxLink: String = "",
    var warning: List<Warning> = emptyList()
) : Serializable

/** One weather warning. */
data class Warning(
    var id: String = "",
    var sender: String = "",
    var pubTime: String = "",
    var title: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var status: String = "",
    var level: String = "",
    var severity: String = "",
    var severityColor: String = "",
    var type: String = "",
    var typeName: String = "",
    var urgency: String = "",
    var certainty: String = "",
    var text: String = "",
    var related: String = ""
) : Serializable

/** Answer of /v7/indices/1d. */
data class LifeIndicator(
    var code: String = "",
    var updateTime: String = "",
    var fxLink: String = "",
    var daily: List<LifeIndicatorDaily> = emptyList()
) : Serializable

/** One life index of the day. */
data class LifeIndicatorDaily(
    var date: String = "",
    var type: String = "",
    var name: String = "",
    var level: String = "",
    var category: String = "",
    var text: String = ""
) : Serializable
