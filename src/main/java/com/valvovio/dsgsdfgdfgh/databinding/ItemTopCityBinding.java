/*
 * Binds the top city row layout, item_top_city: a RelativeLayout root with a TextView,
 * top_city_name, exposed as cityNameText. bind fails with a NullPointerException naming that id
 * when the child is absent.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class ItemTopCityBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameText;

    public ItemTopCityBinding(@NonNull RelativeLayout rootView , @NonNull TextView cityNameText) {
        this.rootView = rootView;
        this.cityNameText = cityNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopCityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the row root is returned for bind. When attachToParent is
        // true, the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_top_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopCityBinding bind(@NonNull View rootView) {
        // The id is top_city_name, not the search row's search_city_name, though both bindings
        // expose the view as cityNameText.
        int id = R.id.top_city_name;
        TextView cityNameText = rootView.findViewById(id);
        if (cityNameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root other than RelativeLayout fails this cast.
        return new ItemTopCityBinding((RelativeLayout) rootView, cityNameText);
    }
}
