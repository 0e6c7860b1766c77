package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.view.CenterCheckBox;

/**
 * Binding for the login screen. Only the logo, the agree checkbox, the login text and the root are
 * kept.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CenterCheckBox agreeCheckBox;

    @NonNull
    public final TextView loginText;

    /**
     * guideLine, contentText and loginTypeText are required as arguments but not stored.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView logoImage,
                                 @NonNull CenterCheckBox agreeCheckBox,
                                 @NonNull ImageView guideLine,
                                 @NonNull TextView contentText,
                                 @NonNull TextView loginTypeText,
                                 @NonNull TextView loginText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.agreeCheckBox = agreeCheckBox;
        this.loginText = loginText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
