package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the splash screen. It keeps the root and the splash image.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView splashImage;

    /**
     * The Guideline is required but not stored, so only the image can be reached.
     */
    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Guideline guideLine,
                                  @NonNull ImageView splashImage) {
        this.rootView = rootView;
        this.splashImage = splashImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
