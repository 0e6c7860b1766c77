/*
 * Gives one item of the item_forecast15 layout typed fields for its root and nine child views.
 * inflate builds a new item and passes its root to bind. bind can also be called on an existing
 * item view, finding each child by ID and throwing on the first one that is absent. Because the
 * class and all its fields are final, a binding refers to the views of one item for its whole
 * life.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.TempChart;
import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

/**
 * Column binding for the long-range forecast: day and night icons and texts, the temperature chart and the wind.
 */
public final class ItemForecast15Binding implements ViewBinding {
    /**
     * Named rootLayout here rather than rootView, but it plays the same part: it is the object
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Declared as PluginImageView, so the view with this ID must be that type or a subclass, or
     * bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final PluginImageView forecastIconDay;

    @NonNull
    public final PluginImageView forecastIconNight;

    /**
     * Likewise typed as TempChart, so the layout must use that class for forecast_temp_chart.
     */
    @NonNull
    public final TempChart forecastTempChart;

    @NonNull
    public final TextView forecastTimeTv;

    @NonNull
    public final TextView forecastWeathertextDay;

    @NonNull
    public final TextView forecastWeathertextNight;

    @NonNull
    public final TextView forecastWeekdayTv;

    @NonNull
    public final TextView windDirection;

    @NonNull
    public final TextView windSpeed;

    /**
     * The argument order must match the call at the end of bind: six parameters share the TextView
     * type, and a swap among them would compile without error.
     */
    public ItemForecast15Binding(@NonNull LinearLayout rootLayout,
            @NonNull PluginImageView forecastIconDay,
            @NonNull PluginImageView forecastIconNight,
            @NonNull TempChart forecastTempChart,
            @NonNull TextView forecastTimeTv,
            @NonNull TextView forecastWeathertextDay,
            @NonNull TextView forecastWeathertextNight,
            @NonNull TextView forecastWeekdayTv,
            @NonNull TextView windDirection,
            @NonNull TextView windSpeed) {
        this.rootLayout = rootLayout;
        this.forecastIconDay = forecastIconDay;
        this.forecastIconNight = forecastIconNight;
        this.forecastTempChart = forecastTempChart;
        this.forecastTimeTv = forecastTimeTv;
        this.forecastWeathertextDay = forecastWeathertextDay;
        this.forecastWeathertextNight = forecastWeathertextNight;
        this.forecastWeekdayTv = forecastWeekdayTv;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, a narrower type than the ViewBinding interface
        // declares, which Java allows as a covariant override.
        return rootLayout;
    }

    @NonNull
    public static ItemForecast15Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForecast15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the new item. Attaching happens
        // separately below so the value bound is the item root itself, and a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_forecast15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForecast15Binding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves its ID in id and breaks here, skipping construction.
        missingId: {
            id = R.id.forecast_icon_day;
            PluginImageView forecastIconDay = rootView.findViewById(id);
            if (forecastIconDay == null) {
                break missingId;
            }
            id = R.id.forecast_icon_night;
            PluginImageView forecastIconNight = rootView.findViewById(id);
            if (forecastIconNight == null) {
                break missingId;
            }
            id = R.id.forecast_temp_chart;
            TempChart forecastTempChart = rootView.findViewById(id);
            if (forecastTempChart == null) {
                break missingId;
            }
            id = R.id.forecast_time_tv;
            TextView forecastTimeTv = rootView.findViewById(id);
            if (forecastTimeTv == null) {
                break missingId;
            }
            id = R.id.forecast_weathertext_day;
            TextView forecastWeathertextDay = rootView.findViewById(id);
            if (forecastWeathertextDay == null) {
                break missingId;
            }
            id = R.id.forecast_weathertext_night;
            TextView forecastWeathertextNight = rootView.findViewById(id);
            if (forecastWeathertextNight == null) {
                break missingId;
            }
            id = R.id.forecast_weekday_tv;
            TextView forecastWeekdayTv = rootView.findViewById(id);
            if (forecastWeekdayTv == null) {
                break missingId;
            }
            id = R.id.wind_direction;
            TextView windDirection = rootView.findViewById(id);
            if (windDirection == null) {
                break missingId;
            }
            id = R.id.wind_speed;
            TextView windSpeed = rootView.findViewById(id);
            if (windSpeed == null) {
                break missingId;
            }
            // Casting requires the item's root to be a LinearLayout; any other root type throws
            // ClassCastException even when all children were found.
            return new ItemForecast15Binding((LinearLayout) rootView, forecastIconDay, forecastIconNight, forecastTempChart, forecastTimeTv, forecastWeathertextDay, forecastWeathertextNight, forecastWeekdayTv, windDirection, windSpeed);
        }
        // For example, an item missing only wind_speed passes eight lookups, breaks on the ninth,
        // and reports wind_speed by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
