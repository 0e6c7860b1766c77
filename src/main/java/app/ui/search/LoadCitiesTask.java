package app.ui.search;

import app.cache.CacheManager;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the saved cities for the home screen and posts them to MainViewModel.cityList, where
 * CityListObserver builds one page per city.
 */
@DebugMetadata(c = "com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel$loadCities$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadCitiesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public LoadCitiesTask(MainViewModel viewModel, Continuation<? super LoadCitiesTask> completion) {
        // Arity 2 matches the scope and continuation passed to invoke.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body never suspends, so it runs at once on a fresh instance.
        return new LoadCitiesTask(viewModel, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure. With no suspension point, the only normal start
        // value is Unit.
        kotlin.ResultKt.throwOnFailure(result);
        // Runs on the request dispatcher; postValue hands the list to the main thread.
        viewModel.cityList.postValue((List<CityEntity>) CacheManager.getInstance().getCities());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Used by the coroutine machinery to build a runnable copy bound to the given completion.
        return (Continuation<Unit>) (Continuation) new LoadCitiesTask(viewModel, (Continuation) completion);
    }
}
