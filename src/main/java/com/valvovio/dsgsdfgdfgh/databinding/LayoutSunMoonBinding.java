/*
 * Holds the views of layout_sun_moon: two SunView instances and a moon phase text under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which finds each child
 * by ID and throws, naming the first missing one.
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
import com.valvovio.dsgsdfgdfgh.view.skyview.SunView;

/**
 * Binding for the sun and moon panel: two arcs and the moon phase.
 */
public final class LayoutSunMoonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Uses the same SunView class as sunView; the two are told apart only by the ID each was found
     * under.
     */
    @NonNull
    public final SunView moonView;

    @NonNull
    public final SunView sunView;

    @NonNull
    public final TextView tvMoonPhase;

    /**
     * moonView comes before sunView, and both are SunView, so a swap would compile and bind each
     * field to the other view.
     */
    public LayoutSunMoonBinding(@NonNull LinearLayout rootView,
            @NonNull SunView moonView,
            @NonNull SunView sunView,
            @NonNull TextView tvMoonPhase) {
        this.rootView = rootView;
        this.moonView = moonView;
        this.sunView = sunView;
        this.tvMoonPhase = tvMoonPhase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSunMoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below rather than during inflation, so bind gets the new root. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_sun_moon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSunMoonBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, control leaves this block with id holding that view's ID.
        missingId: {
            id = R.id.moon_view;
            SunView moonView = rootView.findViewById(id);
            if (moonView == null) {
                break missingId;
            }
            id = R.id.sun_view;
            SunView sunView = rootView.findViewById(id);
            if (sunView == null) {
                break missingId;
            }
            id = R.id.tv_moon_phase;
            TextView tvMoonPhase = rootView.findViewById(id);
            if (tvMoonPhase == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutSunMoonBinding((LinearLayout) rootView, moonView, sunView, tvMoonPhase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
