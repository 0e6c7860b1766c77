package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 为和风天气的请求补上公共参数 key
 */
public final class RequestInterceptor implements Interceptor {

    /**
     * 和风天气 key
     */
    public static final String WEATHER_KEY = "YOUR_QWEATHER_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Only the weather service's hosts get the key; a key already given is kept.
        if (url.host().endsWith("qweather.com") && url.queryParameter("key") == null) {
            // Requests are immutable, so the key goes into a rebuilt URL and request. Method,
            // headers and body are carried over unchanged.
            HttpUrl withKey = url.newBuilder().addQueryParameter("key", WEATHER_KEY).build();
            request = request.newBuilder().url(withKey).build();
        }
        return chain.proceed(request);
    }
}
