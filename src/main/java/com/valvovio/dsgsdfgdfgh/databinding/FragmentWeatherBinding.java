package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.view.titanic.TitanicTextView;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

/**
 * Binding for the weather fragment. Its root is itself a MySwipeRefreshLayout.
 */
public final class FragmentWeatherBinding implements ViewBinding {

    @NonNull
    public final MySwipeRefreshLayout rootView;

    @NonNull
    public final ViewFlipper alertFlipper;

    @NonNull
    public final RecyclerView dailyForecastList;

    /**
     * A second MySwipeRefreshLayout, separate from rootView. Code that refreshes must say which of
     * the two it drives.
     */
    @NonNull
    public final MySwipeRefreshLayout hourlyRefreshLayout;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final TextView conditionText;

    /**
     * A TitanicTextView, kept apart from the plain temperatureText. Both fields exist on the
     * binding.
     */
    @NonNull
    public final TitanicTextView titanicTemperatureText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * Every view passed in is stored, in the same order as the parameters.
     */
    public FragmentWeatherBinding(@NonNull MySwipeRefreshLayout rootView,
                                   @NonNull ViewFlipper
                                           alertFlipper,
                                   @NonNull RecyclerView dailyForecastList,
                                   @NonNull MySwipeRefreshLayout hourlyRefreshLayout,
                                   @NonNull TextView cityText,
                                   @NonNull TextView
                                           temperatureText,
                                   @NonNull TextView
                                           conditionText,
                                   @NonNull TitanicTextView
                                           titanicTemperatureText,
                                   @NonNull TextView
                                           updateTimeText) {
        this.rootView = rootView;
        this.alertFlipper = alertFlipper;
        this.dailyForecastList = dailyForecastList;
        this.hourlyRefreshLayout = hourlyRefreshLayout;
        this.cityText = cityText;
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.titanicTemperatureText = titanicTemperatureText;
        this.updateTimeText = updateTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
