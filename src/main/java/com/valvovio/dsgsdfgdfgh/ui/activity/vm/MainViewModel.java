package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.bean.VersionBean;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

import java.util.List;

/**
 * Holds LiveData for cities, the weather code and version info for the main screen. The
 * application is kept for context-needing work.
 */
public final class MainViewModel extends BaseViewModel {
    public final Application application;
    public final MutableLiveData<List<CityEntity>> cityList;
    public final MutableLiveData<String> weatherCode;
    public final MutableLiveData<VersionBean> version;

    public MainViewModel(Application app) {
        super(app);
        this.application = app;
        this.cityList = new MutableLiveData<>();
        this.weatherCode = new MutableLiveData<>();
        this.version = new MutableLiveData<>();
    }

}
