/*
 * Binds the splash layout, activity_splash, and keeps the ConstraintLayout root and the logo
 * ImageView. bind requires both guide_line and iv_logo. The single inflate method has no parent or
 * attach option.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Guideline guideLine,
                                  @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent gives the root no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when either check fails it holds the missing
        // view's id for the message below.
        int id = R.id.guide_line;
        Guideline guideLine = rootView.findViewById(id);
        // Nested checks are used here instead of a labeled block. Reaching the throw means one of
        // the two lookups returned null.
        if (guideLine != null) {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo != null) {
                return new ActivitySplashBinding((ConstraintLayout) rootView, guideLine, ivLogo);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
