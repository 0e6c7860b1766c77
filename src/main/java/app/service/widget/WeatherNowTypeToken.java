/*
 * Gson type token that carries the WeatherNow type for deserializing.
 */
package app.service.widget;

import com.google.gson.reflect.TypeToken;
import com.valvovio.dsgsdfgdfgh.bean.WeatherNow;

public final class WeatherNowTypeToken extends TypeToken<WeatherNow> {
}
