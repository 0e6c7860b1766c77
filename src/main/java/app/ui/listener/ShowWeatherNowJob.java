/*
 * Coroutine body for WeatherFragment that publishes the current weather's icon code to
 * MainViewModel.weatherCode. invoke builds a fresh job bound to the given continuation and runs
 * its body at once, and create builds the same job for the coroutine machinery.
 */
package app.ui.listener;

import com.valvovio.dsgsdfgdfgh.bean.Now;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment$showWeatherNow$1", f = "WeatherFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowWeatherNowJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WeatherFragment fragment;

  public final Now now;

  // The scope argument is unused; the body runs synchronously, and invoke returns Unit without
  // suspending.
  @Override
  public Object invoke(Object scope, Object argument) {
    CoroutineScope unusedScope = (CoroutineScope) scope;
    Continuation continuation = (Continuation) argument;
    ShowWeatherNowJob job = new ShowWeatherNowJob(fragment, now, continuation);
    Unit unit = Unit.INSTANCE;
    job.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine resumed with a failure result.
    kotlin.ResultKt.throwOnFailure(result);

    MainViewModel mainViewModel = fragment.mainViewModel;
    if (mainViewModel != null) {
      String text = now.getIcon();

      // Throws if the icon is null, before it reaches the view model.
      Intrinsics.checkNotNullParameter(text, "condCode");
      // postValue may be called from any thread; observers receive the value on the main thread.
      mainViewModel.weatherCode.postValue(text);

      return Unit.INSTANCE;
    } else {
      // mainViewModel must be assigned before this runs; otherwise an uninitialized-property
      // exception is thrown.
      Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
      throw null;
    }
  }

  public ShowWeatherNowJob(WeatherFragment fragment, Now now, Continuation<? super ShowWeatherNowJob> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.now = now;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowWeatherNowJob(fragment, now, (Continuation) completion);
    }
}
