/*
 * Binds activity_theme by finding ll_default and then ll_colorful under a ConstraintLayout root.
 * inflate produces the tree and hands its root to bind. bind throws a NullPointerException naming
 * the first missing id.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

/**
 * Binding for the theme screen. It holds the two theme choice layouts, llDefault and llColorful.
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final LinearLayout llColorful;

    public ActivityThemeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LinearLayout llDefault,
                                 @NonNull LinearLayout llColorful) {
        this.rootView = rootView;
        this.llDefault = llDefault;
        this.llColorful = llColorful;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root for bind. When
        // attachToParent is true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it is the missing one.
        int id;
        missingId: {
            id = R.id.ll_default;
            LinearLayout llDefault = rootView.findViewById(id);
            // A missing ll_default breaks at once, so ll_colorful is never looked up and the
            // message names ll_default.
            if (llDefault == null) break missingId;
            id = R.id.ll_colorful;
            LinearLayout llColorful = rootView.findViewById(id);
            if (llColorful == null) break missingId;
            // Reached only when both views were found. The root cast throws ClassCastException for
            // other root types.
            return new ActivityThemeBinding((ConstraintLayout) rootView, llDefault, llColorful);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
