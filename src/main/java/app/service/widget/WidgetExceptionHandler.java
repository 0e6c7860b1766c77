/*
 * Coroutine context element that catches uncaught failures in the coroutines it is installed in
 * and writes one fixed error log line; neither the context nor the throwable is recorded.
 */
package app.service.widget;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.util.LogUtils;

public final class WidgetExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public WidgetExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        LogUtils.e("WidgetService: 异常...");
    }
}
