/*
 * Exposes the views of layout_air_quality as typed final fields: the AirConditionView and one
 * TextView per pollutant. inflate produces the layout and passes it to bind. bind finds each child
 * by ID in a fixed order and throws a NullPointerException naming the first absent ID, so success
 * means the root and all seven children are set.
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
import com.valvovio.dsgsdfgdfgh.view.AirConditionView;

/**
 * Binding for the air quality panel: the AQI dial and the six pollutant values.
 */
public final class LayoutAirQualityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as AirConditionView, so the view with ID air_condition_view must be of that class,
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final AirConditionView airConditionView;

    @NonNull
    public final TextView coText;

    @NonNull
    public final TextView no2Text;

    @NonNull
    public final TextView o3Text;

    @NonNull
    public final TextView pm10Text;

    @NonNull
    public final TextView pm2p5Text;

    @NonNull
    public final TextView so2Text;

    /**
     * Six TextView parameters share one type, so passing them out of order compiles but puts each
     * value into the wrong text. Keep this order in step with the call in bind.
     */
    public LayoutAirQualityBinding(@NonNull LinearLayout rootView,
            @NonNull AirConditionView airConditionView,
            @NonNull TextView coText,
            @NonNull TextView no2Text,
            @NonNull TextView o3Text,
            @NonNull TextView pm10Text,
            @NonNull TextView pm2p5Text,
            @NonNull TextView so2Text) {
        this.rootView = rootView;
        this.airConditionView = airConditionView;
        this.coText = coText;
        this.no2Text = no2Text;
        this.o3Text = o3Text;
        this.pm10Text = pm10Text;
        this.pm2p5Text = pm2p5Text;
        this.so2Text = so2Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrowed to LinearLayout so callers can use the root as one without casting.
        return rootView;
    }

    @NonNull
    public static LayoutAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAirQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. The root is attached by addView below when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_air_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAirQualityBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it identifies the view that was
        // absent.
        missingId: {
            id = R.id.air_condition_view;
            AirConditionView airConditionView = rootView.findViewById(id);
            if (airConditionView == null) {
                break missingId;
            }
            id = R.id.co_text;
            TextView coText = rootView.findViewById(id);
            if (coText == null) {
                break missingId;
            }
            id = R.id.no2_text;
            TextView no2Text = rootView.findViewById(id);
            if (no2Text == null) {
                break missingId;
            }
            id = R.id.o3_text;
            TextView o3Text = rootView.findViewById(id);
            if (o3Text == null) {
                break missingId;
            }
            id = R.id.pm10_text;
            TextView pm10Text = rootView.findViewById(id);
            if (pm10Text == null) {
                break missingId;
            }
            id = R.id.pm2p5_text;
            TextView pm2p5Text = rootView.findViewById(id);
            if (pm2p5Text == null) {
                break missingId;
            }
            id = R.id.so2_text;
            TextView so2Text = rootView.findViewById(id);
            if (so2Text == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutAirQualityBinding((LinearLayout) rootView, airConditionView, coText, no2Text, o3Text, pm10Text, pm2p5Text, so2Text);
        }
        // For example, if so2_text is the only absent view, six lookups succeed and the message
        // names so2_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
