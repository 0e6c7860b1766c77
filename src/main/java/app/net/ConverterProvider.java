package app.net;

import h.q.c.k_2;

public final class ConverterProvider extends k_2 implements h.q.b.a<RequestInterceptor> {

    public final static ConverterProvider INSTANCE = new ConverterProvider();

    public ConverterProvider() {
        super(0);
    }

    /**
     * Builds a new RequestInterceptor each call; NetModule wraps it lazily so one instance is
     * shared.
     */
    @Override
    public RequestInterceptor invoke() {
        return new RequestInterceptor();
    }
}
