/*
 * Wraps layout_forecast_hourly so its HourlyForecastView and title text are reached as fields.
 * inflate creates the layout and passes the root to bind, which finds both children by ID and
 * throws, naming the first one missing.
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
import com.valvovio.dsgsdfgdfgh.view.horizonview.HourlyForecastView;

/**
 * Binding for the 24-hour panel: the range title and the hourly chart.
 */
public final class LayoutForecastHourlyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as HourlyForecastView, so the view with this ID must be that class, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final HourlyForecastView hourlyForecastView;

    @NonNull
    public final TextView titleText;

    public LayoutForecastHourlyBinding(@NonNull LinearLayout rootView,
            @NonNull HourlyForecastView hourlyForecastView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.hourlyForecastView = hourlyForecastView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecastHourlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForecastHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets the new root rather than the parent. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_forecast_hourly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecastHourlyBinding bind(@NonNull View rootView) {
        int id;
        // A null result from either lookup breaks to the throw below, with id still holding the ID
        // that failed.
        missingId: {
            id = R.id.hourly_forecast_view;
            HourlyForecastView hourlyForecastView = rootView.findViewById(id);
            if (hourlyForecastView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast.
            return new LayoutForecastHourlyBinding((LinearLayout) rootView, hourlyForecastView, titleText);
        }
        // If hourly_forecast_view is missing, title_text is never looked up and only the first ID
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
