/*
 * Binds the city manager screen, activity_city_manager. It exposes a SwipeDeleteRecyclerView for
 * the city list and a plain RecyclerView for the footer. inflate produces the tree, and bind finds
 * city_list then footer_list, throwing a NullPointerException naming the first missing one. The
 * root is cast to LinearLayout.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

import com.valvovio.lib.view.SwipeDeleteRecyclerView;

public final class ActivityCityManagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeDeleteRecyclerView cityList;

    @NonNull
    public final RecyclerView footerList;

    public ActivityCityManagerBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwipeDeleteRecyclerView cityList,
                                       @NonNull RecyclerView footerList) {
        this.rootView = rootView;
        this.cityList = cityList;
        this.footerList = footerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root for bind. A given parent
        // still supplies layout params. addView attaches the root only when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_city_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.city_list;
            // The generic lookup casts to SwipeDeleteRecyclerView, so a plain RecyclerView under
            // city_list throws ClassCastException here instead of the missing-id error.
            SwipeDeleteRecyclerView cityList = rootView.findViewById(id);
            if (cityList == null) {
                break missingId;
            }

            id = R.id.footer_list;
            RecyclerView footerList = rootView.findViewById(id);
            if (footerList == null) {
                break missingId;
            }

            return new ActivityCityManagerBinding((LinearLayout) rootView, cityList, footerList);
        }
        // id is the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
