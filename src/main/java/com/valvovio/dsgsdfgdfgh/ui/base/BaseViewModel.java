package com.valvovio.dsgsdfgdfgh.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.LaunchRequestJob;

import common.AppUtils;
import app.net.UiState;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the shared uiState and starts request coroutines in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData<UiState> uiState = new MutableLiveData<>();


    /**
     * Count shared by request jobs. It is forced back to 0 when the ViewModel is cleared.
     */
    public AtomicInteger activeJobs = new AtomicInteger(0);

    public BaseViewModel(Application app) {
        super(app);
        new MutableLiveData<>();
    }


    /**
     * Runs block in viewModelScope without the loading variant (flag 0).
     */
    public final void launchRequest(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new LaunchRequestJob(0, this, block, null), 3, null);
    }

    /**
     * Same as launchRequest but with flag 1, the loading variant named by this method.
     */
    public final void launchRequestWithLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new LaunchRequestJob(1, this, block, null), 3, null);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        activeJobs.getAndSet(0);
    }
}
