/*
 * Binds the weather page layout, fragment_weather, whose root is a MySwipeRefreshLayout. bind
 * finds seven children in a fixed order: the alert flipper, the daily forecast list, and the city,
 * temperature, condition, titanic temperature and update time texts. The first missing id ends
 * bind with a NullPointerException carrying its resource name. The root object is stored twice, as
 * rootView and as hourlyRefreshLayout.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.titanic.TitanicTextView;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

public final class FragmentWeatherBinding implements ViewBinding {

    @NonNull
    public final MySwipeRefreshLayout rootView;

    @NonNull
    public final ViewFlipper alertFlipper;

    @NonNull
    public final RecyclerView dailyForecastList;

    /**
     * Refers to the same object as rootView, so listeners or refresh state set through either
     * field act on one view.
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
     * bind casts the titanic_temperature_text view to TitanicTextView before storing it here.
     */
    @NonNull
    public final TitanicTextView titanicTemperatureText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * Each argument is stored unchanged and the constructor does no lookups, so callers that use
     * it directly must pass matching views.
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

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the root itself, which bind casts to
        // MySwipeRefreshLayout. When attachToParent is true, the root is added afterwards and
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; after a break it names the missing view.
        int id;
        missingId: {
            // The root itself is the hourly_refresh_layout view.
            id = R.id.alert_flipper;
            ViewFlipper alertFlipper = rootView.findViewById(id);
            if (alertFlipper == null) {
                break missingId;
            }
            id = R.id.daily_forecast_list;
            RecyclerView dailyForecastList = rootView.findViewById(id);
            if (dailyForecastList == null) {
                break missingId;
            }
            id = R.id.city_text;
            TextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }
            id = R.id.temperature_text;
            TextView temperatureText = rootView.findViewById(id);
            if (temperatureText == null) {
                break missingId;
            }
            id = R.id.condition_text;
            TextView conditionText = rootView.findViewById(id);
            if (conditionText == null) {
                break missingId;
            }
            id = R.id.titanic_temperature_text;
            // The assignment casts to TitanicTextView. A plain TextView under this id throws
            // ClassCastException instead of the missing-id message.
            TitanicTextView titanicTemperatureText = rootView.findViewById(id);
            if (titanicTemperatureText == null) {
                break missingId;
            }
            id = R.id.update_time_text;
            TextView updateTimeText = rootView.findViewById(id);
            if (updateTimeText == null) {
                break missingId;
            }
            // The arguments follow the constructor order, and the same cast root fills the first
            // and fourth slots.
            return new FragmentWeatherBinding((MySwipeRefreshLayout) rootView, alertFlipper, dailyForecastList,
                    (MySwipeRefreshLayout) rootView, cityText, temperatureText, conditionText, titanicTemperatureText, updateTimeText);
        }
        // Example: if condition_text is absent, the lookups stop there, id equals
        // R.id.condition_text, and the two later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
