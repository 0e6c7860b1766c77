package app.net;

import app.AppUtils;
import h.d_2;

/**
 * @describe 网络模块
 */
public final class NetModule {
    public static final NetModule instance;

    public static final d_2 converter;

    public static final d_2 loggingInterceptor;

    public static final d_2 client;

    /**
     * 证书文件asset路径
     */
    public static String certAssetPath = null;

    static {
        instance = new NetModule();
        // Each value is built lazily on first getValue(), so certAssetPath must be set before the
        // client is first read or the certificate is ignored.
        converter = AppUtils.lazy(ConverterProvider.INSTANCE);
        loggingInterceptor = AppUtils.lazy(LoggingInterceptorProvider.INSTANCE);
        client = AppUtils.lazy(OkHttpClientProvider.INSTANCE);
    }

}
