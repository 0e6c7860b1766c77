/*
 * Logs each request's method and URL, then the response code and the elapsed milliseconds.
 */
package app.net.interceptor;

import java.io.IOException;

import app.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 打印请求地址、响应码与耗时
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        LogUtils.d("--> " + request.method() + " " + request.url());
        // If proceed throws, the exception propagates and no closing line is logged.
        Response response = chain.proceed(request);
        // Whole milliseconds, rounded down: 1,999,999 ns logs as 1ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        LogUtils.d("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
