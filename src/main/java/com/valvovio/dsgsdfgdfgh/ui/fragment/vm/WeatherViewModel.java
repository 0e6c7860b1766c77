package com.valvovio.dsgsdfgdfgh.ui.fragment.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.bean.Air;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.Hourly;
import com.valvovio.dsgsdfgdfgh.bean.LifeIndicator;
import com.valvovio.dsgsdfgdfgh.bean.Now;
import com.valvovio.dsgsdfgdfgh.bean.Warning;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.weather.vm.WeatherLoadJobs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one LiveData per weather section, so each part of the screen can observe and update on its
 * own.
 */
public final class WeatherViewModel extends BaseViewModel {
    public final MutableLiveData<Now> now= new MutableLiveData<>();
    public final MutableLiveData<List<Warning>> warnings= new MutableLiveData<>();
    public final MutableLiveData<Air> air= new MutableLiveData<>();
    public final MutableLiveData<List<Daily>> daily= new MutableLiveData<>();
    public final MutableLiveData<List<Hourly>> hourly= new MutableLiveData<>();
    public final MutableLiveData<LifeIndicator> lifeIndicator=new MutableLiveData<>();

    /**
     * Requests still running: the base's request counter, which launchRequest raises and lowers.
     */
    public final AtomicInteger pending = activeJobs;

    public WeatherViewModel(Application app) {
        super(app);
    }

    /**
     * Shows the cached current weather, if still valid, and requests every part of the page from
     * the weather service, each in its own request.
     */
    public final void loadData(String cityId) {
        for (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> job : WeatherLoadJobs.weatherJobs(this, cityId)) {
            launchRequest(job);
        }
    }

}
