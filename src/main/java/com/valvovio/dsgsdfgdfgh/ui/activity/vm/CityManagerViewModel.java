/*
 * Holds a LiveData list of city entities for the city management screen; nothing here posts to
 * cityList, so its values come from outside.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

import java.util.List;

public final class CityManagerViewModel extends BaseViewModel {
    public final MutableLiveData<List<CityEntity>> cityList = new MutableLiveData<>();

    public CityManagerViewModel(Application app) {
        super(app);
    }
}
