package app.net;

import h.q.c.k_2;

import lib.net.interceptor.LoggingInterceptor;

public final class LoggingInterceptorProvider extends k_2 implements h.q.b.a<LoggingInterceptor> {

    public final static LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

    public LoggingInterceptorProvider() {
        super(0);
    }

    /**
     * Returns a new LoggingInterceptor each call; sharing depends on the lazy holder in NetModule.
     */
    @Override
    public LoggingInterceptor invoke() {
        return new LoggingInterceptor();
    }
}
