/*
 * Binds the forecast row layout, item_forecast, by finding four children under a ConstraintLayout
 * root. inflate creates the tree and hands its root to bind. bind looks up forecast_icon,
 * weather_text, temp_range and forecast_weekday_tv in that order and throws a NullPointerException
 * naming the first missing id.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

/**
 * Row binding for the forecast list. It holds a PluginImageView for the weather icon, plus the
 * weather text, the temperature range and the day label.
 */
public final class ItemForecastBinding implements ViewBinding {
    /**
     * Named rootLayout rather than rootView; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PluginImageView forecastIcon;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final TextView tempRange;

    @NonNull
    public final TextView forecastWeekdayTv;

    public ItemForecastBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull PluginImageView
                                        forecastIcon,
                                @NonNull TextView weatherText,
                                @NonNull TextView tempRange,
                                @NonNull TextView forecastWeekdayTv) {
        this.rootLayout = rootLayout;
        this.forecastIcon = forecastIcon;
        this.weatherText = weatherText;
        this.tempRange = tempRange;
        this.forecastWeekdayTv = forecastWeekdayTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the row root itself is returned, which bind needs. A given
        // parent still supplies layout params. addView runs only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForecastBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the message after the block names the view that
        // failed.
        int id;
        missingId: {
            id = R.id.forecast_icon;
            // The assignment casts to PluginImageView. A plain ImageView under forecast_icon
            // throws ClassCastException rather than the missing-id error.
            PluginImageView forecastIcon = rootView.findViewById(id);
            if (forecastIcon == null) {
                break missingId;
            }
            id = R.id.weather_text;
            TextView weatherText = rootView.findViewById(id);
            if (weatherText == null) {
                break missingId;
            }
            id = R.id.temp_range;
            TextView tempRange = rootView.findViewById(id);
            if (tempRange == null) {
                break missingId;
            }
            id = R.id.forecast_weekday_tv;
            TextView forecastWeekdayTv = rootView.findViewById(id);
            if (forecastWeekdayTv == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded. A root of another type fails the
            // ConstraintLayout cast.
            return new ItemForecastBinding((ConstraintLayout) rootView, forecastIcon, weatherText, tempRange, forecastWeekdayTv);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
