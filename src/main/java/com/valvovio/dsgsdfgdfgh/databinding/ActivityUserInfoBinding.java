/*
 * Wraps the activity_user_info layout so its avatar image, name text and button are reached as
 * fields. inflate builds the layout and passes the root to bind, and bind finds the three children
 * by ID and throws if any is absent, so every field is non-null once an instance exists.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

/**
 * Binding for the user info screen: avatar, name and the log-out button.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Unlike the child fields, this is the cast layout root, handed out by getRoot typed as plain
     * View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final Button button;

    public ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
                                   @NonNull TextView tvName, @NonNull Button button) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below so that
        // bind receives the inflated root and not the parent, and when attachToParent is true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block, and id then still holds the ID that was
        // searched for.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            // Casting the root requires the layout's top view to be a LinearLayout, otherwise
            // ClassCastException.
            return new ActivityUserInfoBinding((LinearLayout) rootView, ivAvatar, tvName, button);
        }
        // For example, a missing tv_name gives a message ending in its package-qualified resource
        // name, and button is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
