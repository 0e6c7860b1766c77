/*
 * Provides typed access to the six TextViews of layout_life_indicator and their LinearLayout root.
 * An instance comes from inflate, which inflates the layout and passes its root to bind, or from
 * bind on an existing tree. bind checks each ID in order and throws on the first absent one, so no
 * field of a constructed binding is null.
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

/**
 * Binding for the life indices panel: six category texts.
 */
public final class LayoutLifeIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView carWashText;

    @NonNull
    public final TextView clothesText;

    @NonNull
    public final TextView comfortText;

    @NonNull
    public final TextView fluText;

    @NonNull
    public final TextView sportText;

    @NonNull
    public final TextView travelText;

    /**
     * All six texts share the TextView type, so a reordered argument list would still compile. The
     * order here must match the call at the end of bind.
     */
    public LayoutLifeIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carWashText,
            @NonNull TextView clothesText,
            @NonNull TextView comfortText,
            @NonNull TextView fluText,
            @NonNull TextView sportText,
            @NonNull TextView travelText) {
        this.rootView = rootView;
        this.carWashText = carWashText;
        this.clothesText = clothesText;
        this.comfortText = comfortText;
        this.fluText = fluText;
        this.sportText = sportText;
        this.travelText = travelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static LayoutLifeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLifeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so bind receives the layout's root and not the
        // parent. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_life_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLifeIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks here on null, leaving the failing ID in id.
        missingId: {
            id = R.id.car_wash_text;
            TextView carWashText = rootView.findViewById(id);
            if (carWashText == null) {
                break missingId;
            }
            id = R.id.clothes_text;
            TextView clothesText = rootView.findViewById(id);
            if (clothesText == null) {
                break missingId;
            }
            id = R.id.comfort_text;
            TextView comfortText = rootView.findViewById(id);
            if (comfortText == null) {
                break missingId;
            }
            id = R.id.flu_text;
            TextView fluText = rootView.findViewById(id);
            if (fluText == null) {
                break missingId;
            }
            id = R.id.sport_text;
            TextView sportText = rootView.findViewById(id);
            if (sportText == null) {
                break missingId;
            }
            id = R.id.travel_text;
            TextView travelText = rootView.findViewById(id);
            if (travelText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutLifeIndicatorBinding((LinearLayout) rootView, carWashText, clothesText, comfortText, fluText, sportText, travelText);
        }
        // For example, a layout without flu_text passes three lookups and reports flu_text;
        // sport_text and travel_text are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
