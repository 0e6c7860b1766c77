/*
 * Binds the three TextViews of layout_today_brief_info and its LinearLayout root to typed fields.
 * inflate creates the layout and hands the root to bind, which looks up each text by ID and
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

/**
 * Binding for the brief info row: humidity, wind and pressure.
 */
public final class LayoutTodayBriefInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final TextView pressureText;

    @NonNull
    public final TextView windText;

    /**
     * The three TextView parameters share a type, so the call in bind must pass them in exactly
     * this order, or values land in the wrong fields without a compile error.
     */
    public LayoutTodayBriefInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView humidityText,
            @NonNull TextView pressureText,
            @NonNull TextView windText) {
        this.rootView = rootView;
        this.humidityText = humidityText;
        this.pressureText = pressureText;
        this.windText = windText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodayBriefInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayBriefInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView below so bind
        // gets the inflated root, and a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_today_brief_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayBriefInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks here, and id still names the view that was searched for.
        missingId: {
            id = R.id.humidity_text;
            TextView humidityText = rootView.findViewById(id);
            if (humidityText == null) {
                break missingId;
            }
            id = R.id.pressure_text;
            TextView pressureText = rootView.findViewById(id);
            if (pressureText == null) {
                break missingId;
            }
            id = R.id.wind_text;
            TextView windText = rootView.findViewById(id);
            if (windText == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new LayoutTodayBriefInfoBinding((LinearLayout) rootView, humidityText, pressureText, windText);
        }
        // For example, if only wind_text is missing, humidity_text and pressure_text are found
        // first and the message names wind_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
