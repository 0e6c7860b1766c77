/*
 * A zero-argument Kotlin function that builds a new RequestInterceptor on each invoke; NetModule
 * wraps INSTANCE in lazy, so only one interceptor is created.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterProvider extends Lambda<RequestInterceptor> implements Function0<RequestInterceptor> {

    public final static ConverterProvider INSTANCE = new ConverterProvider();

    public ConverterProvider() {
        super(0);
    }

    @Override
    public RequestInterceptor invoke() {
        return new RequestInterceptor();
    }
}
