package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

/**
 * Row binding for the forecast list. It holds a PluginImageView for the weather icon, plus the
 * date and the max and min temperature text.
 */
public final class ItemForecastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PluginImageView weatherIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView maxTempText;

    @NonNull
    public final TextView minTempText;

    /**
     * Every argument is stored in its matching field.
     */
    public ItemForecastBinding(@NonNull ConstraintLayout rootView,
                                @NonNull PluginImageView
                                        weatherIcon,
                                @NonNull TextView dateText,
                                @NonNull TextView maxTempText,
                                @NonNull TextView minTempText) {
        this.rootView = rootView;
        this.weatherIcon = weatherIcon;
        this.dateText = dateText;
        this.maxTempText = maxTempText;
        this.minTempText = minTempText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
