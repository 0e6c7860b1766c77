/*
 * Coroutine body for the search view model. It loads the top_city string array from the app's
 * resources and posts it to cityNames as a mutable list.
 */
package app.ui.search;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

@DebugMetadata(
        c = "com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel$getTopCity$1",
        f = "SearchViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TopCityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public TopCityCoroutine(SearchViewModel viewModel, Continuation<? super TopCityCoroutine> completion) {
        // The arity of 2 matches the two arguments that invoke takes.
        super(2, (Continuation<Object>) completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Each invoke builds a fresh instance bound to the same view model and runs its body at
        // once with Unit. The first argument is ignored.
        TopCityCoroutine coroutine = new TopCityCoroutine(viewModel, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TopCityCoroutine(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resumed value carries a failure; otherwise the body runs to the end
        // without suspending.
        kotlin.ResultKt.throwOnFailure(o);
        String[] strings = this.viewModel.app.getResources().getStringArray(R.array.top_city);
        ArrayList<String> cities = (ArrayList<String>) kotlin.collections.ArraysKt.toMutableList(strings);
        // postValue lets this run off the main thread, and observers still receive the list on the
        // main thread.
        this.viewModel.cityNames.postValue(cities);
        return Unit.INSTANCE;
    }
}
