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

    public WeatherViewModel(Application app) {
        super(app);
    }


}
