/*
 * Resumption frame for WidgetService.updateRemoteOnce: it keeps the service, three saved slots,
 * the last result and the resume state, and re-enters that static method with itself each time a
 * suspension point completes.
 */
package app.service.widget;

import com.valvovio.dsgsdfgdfgh.service.WidgetService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valvovio.dsgsdfgdfgh.service.WidgetService", f = "WidgetService.kt", l = {150, 282, 178}, m = "updateRemoteOnce")
public final class UpdateRemoteOnceContinuation extends ContinuationImpl {
    // The L$ slots hold values kept alive across suspension points; their meaning is set by
    // updateRemoteOnce.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final WidgetService this$0;

    public UpdateRemoteOnceContinuation(WidgetService widgetService, Continuation<? super UpdateRemoteOnceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = widgetService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return WidgetService.updateRemoteOnce(this.this$0, this);
    }
}
