/*
 * Holds lazily created network singletons: each interceptor and the OkHttpClient is built on its
 * first getValue. certAssetPath is read only during that client build, so it must be set before
 * the first client access.
 */
package app.net;

import kotlin.Lazy;

/**
 * @describe 网络模块
 */
public final class NetModule {
    public static final NetModule instance;

    public static final Lazy requestInterceptor;

    public static final Lazy loggingInterceptor;

    public static final Lazy client;

    /**
     * 证书文件asset路径
     */
    public static String certAssetPath = null;

    static {
        instance = new NetModule();
        requestInterceptor = kotlin.LazyKt.lazy(ConverterProvider.INSTANCE);
        loggingInterceptor = kotlin.LazyKt.lazy(LoggingInterceptorProvider.INSTANCE);
        client = kotlin.LazyKt.lazy(OkHttpClientProvider.INSTANCE);
    }

}
