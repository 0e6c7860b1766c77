package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.lib.view.SwipeDeleteRecyclerView;

/**
 * Binding for the city manager screen. It holds the swipe-delete city list and a separate footer
 * list below it.
 */
public final class ActivityCityManagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeDeleteRecyclerView cityList;

    @NonNull
    public final RecyclerView footerList;

    /**
     * All three views are kept as given. getRoot returns the LinearLayout.
     */
    public ActivityCityManagerBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwipeDeleteRecyclerView cityList,
                                       @NonNull RecyclerView footerList) {
        this.rootView = rootView;
        this.cityList = cityList;
        this.footerList = footerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
