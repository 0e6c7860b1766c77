/*
 * Builds the shared OkHttpClient when NetModule.client is first read. The client gets a 15-second
 * connect timeout, a 5 MiB disk cache, CacheControlInterceptor as a network interceptor, both
 * NetModule interceptors as application interceptors, a CachingDns resolver and direct
 * connections. When certAssetPath names an asset, the client trusts only the certificate in that
 * asset. Any failure while loading it is printed, and the default system trust stays in place.
 */
package app.net;

import android.content.Context;

import app.net.interceptor.CacheControlInterceptor;

import com.valvovio.lib.BaseApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class OkHttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public final static OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    public OkHttpClientProvider() {
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        // 1.得到证书路径
        String certAssetPath = NetModule.certAssetPath;
        // 2.构造builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        // 添加缓存管理拦截器
        builder.networkInterceptors().add(new CacheControlInterceptor());
        // 使用okHttp缓存
        builder.cache(new Cache(new File(BaseApp.Companion.getContext().getExternalCacheDir(), "okhttp-cache"), 5*1024*1024));
        // 设置DNS
        CachingDns dns = new CachingDns();
        // dns() clears the route database when the DNS changes, so no stale state stays tied to the
        // old resolver.
        builder.dns(dns);
        // 添加拦截器: the log line comes before the weather key is added, so the key is not logged
        builder.interceptors().add((Interceptor) NetModule.loggingInterceptor.getValue());
        // Application interceptors run in the order they are added, so the logging interceptor
        // runs before this one.
        builder.interceptors().add((Interceptor) NetModule.requestInterceptor.getValue());
        // 设置代理
        Proxy proxy = Proxy.NO_PROXY;
        // Same reset as for DNS: the route database is cleared when the proxy value changes.
        builder.proxy(proxy);
        // 3.添加https证书, 未配置证书时使用系统默认的证书信任
        if (certAssetPath != null && certAssetPath.length() != 0) {
            BaseApp.Companion baseApp = BaseApp.Companion;
            Context context = baseApp.getContext();
            try {
                CertificateFactory certificateFactory = CertificateFactory
                        .getInstance("X.509");
                // 得到证书的inputStream
                InputStream certificateFile = context.getAssets()
                        .open(certAssetPath);
                Certificate certificate = certificateFactory
                        .generateCertificate(certificateFile);
                KeyStore keyStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                // A KeyStore must be loaded before entries can be added; a null stream and
                // password create an empty store.
                keyStore.load(null, null);
                // The store now holds exactly one trusted certificate, under the alias ca.
                keyStore.setCertificateEntry("ca", certificate);
                certificateFile.close();
                // 只信任keyStore中的证书
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Trust managers built from this store accept only server chains ending at that
                // certificate, instead of the system roots.
                trustManagerFactory.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null,
                        trustManagerFactory.getTrustManagers(),
                        new SecureRandom());
                // The first trust manager is cast to X509TrustManager, which OkHttp requires
                // alongside the socket factory.
                builder.sslSocketFactory(sslContext.getSocketFactory(),
                        (X509TrustManager) trustManagerFactory
                                .getTrustManagers()[0]);
            } catch (Exception e) {
                // On any exception the builder keeps its default TLS setup, and the client is
                // still built.
                e.printStackTrace();
            }
        }
        return builder.build();
    }
}
