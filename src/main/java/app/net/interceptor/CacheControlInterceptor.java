package app.net.interceptor;

import j.e0;
import j.h0;
import j.m0.h.g_2;
import j.z;

import java.io.IOException;

/**
 * @describe 请求带有Cache-Control头时, 将其写入响应并移除响应的pragma头
 */
public class CacheControlInterceptor implements z {
    @Override
    public h0 a(z.a chain) throws IOException {
        g_2 realChain = (g_2) chain;
        e0 request = realChain.f;
        // The request proceeds first; only the response is rewritten afterwards.
        h0 response = realChain.b(request);
        String cacheControl = request.b("Cache-Control");
        if (cacheControl != null && !cacheControl.isEmpty()) {
            h0.a builder = new h0.a(response);
            builder.f.f("pragma");
            builder.d("Cache-Control", request.b("Cache-Control"));
            response = builder.a();
        }
        return response;
    }

}
