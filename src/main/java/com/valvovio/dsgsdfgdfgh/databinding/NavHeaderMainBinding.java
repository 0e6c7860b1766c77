/*
 * Holds typed references to the drawer header's views. inflate builds the view tree from the
 * nav_header_main layout and passes it to bind, which looks up the avatar image, the info layout
 * and the name text by id and keeps them with the root. A caller either inflates a new header or
 * binds one already in a hierarchy, then reads the public fields and getRoot. When any of the
 * three views is absent, bind throws instead of returning a partial binding.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

/**
 * Binding for the drawer header (nav_header_main): the account avatar and name inside the
 * clickable info layout.
 */
public final class NavHeaderMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView tvName;

    public NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
                                @NonNull LinearLayout infoLayout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.infoLayout = infoLayout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand afterwards, so the inflated
        // root itself is returned with the parent's layout params applied. attachToParent true
        // needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit. id always holds the id of the
        // view that was not found, so the message names it: a layout without tv_name reports that
        // id's resource name.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) break missingId;
            id = R.id.info_Layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) break missingId;
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) break missingId;
            // The root is cast to LinearLayout, so a root view of any other type throws
            // ClassCastException here.
            return new NavHeaderMainBinding((LinearLayout) rootView, ivAvatar, infoLayout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
