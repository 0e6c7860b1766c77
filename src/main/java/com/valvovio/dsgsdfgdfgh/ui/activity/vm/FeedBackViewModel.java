/*
 * Holds one LiveData string, message, for the feedback screen; nothing here sets it, so its values
 * come from outside.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

public final class FeedBackViewModel extends BaseViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public FeedBackViewModel(Application app) {
        super(app);
    }
}
