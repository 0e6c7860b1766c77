package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so the layout's root can be any view type. It also holds the
 * forecast list.
 */
public final class LayoutForecast15dBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView forecastList;

    public LayoutForecast15dBinding(@NonNull View rootView , @NonNull RecyclerView forecastList) {
        this.rootView = rootView;
        this.forecastList = forecastList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
