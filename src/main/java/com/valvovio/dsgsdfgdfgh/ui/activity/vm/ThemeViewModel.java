/*
 * Holds a Boolean LiveData, themeEnabled, and keeps the Application; nothing here sets the flag,
 * so its value comes from outside.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

public final class ThemeViewModel extends BaseViewModel {
    public final Application application;
    public final MutableLiveData<Boolean> themeEnabled;

    public ThemeViewModel(Application app) {
        super(app);
        this.application = app;
        this.themeEnabled = new MutableLiveData<>();
    }
}
