/*
 * Binds the search result row layout, item_searching: a RelativeLayout root holding one TextView,
 * search_city_name, exposed as cityNameText. bind requires that child and throws a
 * NullPointerException naming it when it is absent.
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

public final class ItemSearchingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameText;

    /**
     * Stores the two views as given, without checking them.
     */
    public ItemSearchingBinding(@NonNull RelativeLayout rootView , @NonNull TextView cityNameText) {
        this.rootView = rootView;
        this.cityNameText = cityNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the row root itself is returned for bind. When attachToParent
        // is true, the root is added afterwards and parent must be non-null.
        View root = inflater.inflate(R.layout.item_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchingBinding bind(@NonNull View rootView) {
        int id = R.id.search_city_name;
        TextView cityNameText = rootView.findViewById(id);
        if (cityNameText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return new ItemSearchingBinding((RelativeLayout) rootView, cityNameText);
    }
}
