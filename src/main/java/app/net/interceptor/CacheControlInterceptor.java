/*
 * Runs after the server responds, so the response passed back up the chain carries the request's
 * Cache-Control value. That lets the caller's directive decide how OkHttp caches the response.
 */
package app.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * @describe 请求带有Cache-Control头时, 将其写入响应并移除响应的pragma头
 */
public class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Response response = realChain.proceed(request);
        String cacheControl = request.header("Cache-Control");
        // A missing or empty request header leaves the server response untouched.
        if (cacheControl != null && !cacheControl.isEmpty()) {
            Response.Builder builder = response.newBuilder();
            builder.removeHeader("pragma");
            builder.header("Cache-Control", request.header("Cache-Control"));
            response = builder.build();
        }
        return response;
    }

}
