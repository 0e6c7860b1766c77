package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding for the top-city list. It has the same shape as ItemSearchingBinding: a
 * RelativeLayout root and a name TextView.
 */
public final class ItemTopCityBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameText;

    public ItemTopCityBinding(@NonNull RelativeLayout rootView , @NonNull TextView cityNameText) {
        this.rootView = rootView;
        this.cityNameText = cityNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
