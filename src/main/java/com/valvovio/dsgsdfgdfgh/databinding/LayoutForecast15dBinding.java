/*
 * Binds layout_forecast_15d and exposes its forecast_list RecyclerView. The root is kept as a
 * plain View, so bind wraps any root class without a cast. bind fails with a NullPointerException
 * naming forecast_list when that list is absent.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class LayoutForecast15dBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView forecastList;

    public LayoutForecast15dBinding(@NonNull View rootView , @NonNull RecyclerView forecastList) {
        this.rootView = rootView;
        this.forecastList = forecastList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecast15dBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForecast15dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself, which is what
        // bind wraps. When attachToParent is true, the root is then added by hand and parent must
        // be non-null.
        View root = inflater.inflate(R.layout.layout_forecast_15d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecast15dBinding bind(@NonNull View rootView) {
        // id records the lookup under way so the message after the block can name it.
        int id;
        missingId: {
            id = R.id.forecast_list;
            RecyclerView forecastList = rootView.findViewById(id);
            if (forecastList == null) {
                break missingId;
            }
            return new LayoutForecast15dBinding(rootView, forecastList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
