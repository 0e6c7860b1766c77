/*
 * A zero-argument Kotlin function that returns a fresh LoggingInterceptor on each invoke;
 * NetModule passes INSTANCE to lazy, so the interceptor is built once, on first use.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.net.interceptor.LoggingInterceptor;

public final class LoggingInterceptorProvider extends Lambda<LoggingInterceptor> implements Function0<LoggingInterceptor> {

    public final static LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

    public LoggingInterceptorProvider() {
        super(0);
    }

    @Override
    public LoggingInterceptor invoke() {
        return new LoggingInterceptor();
    }
}
