package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the theme screen. It holds the two theme choice layouts, themeOne and themeTwo.
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout themeOne;

    @NonNull
    public final LinearLayout themeTwo;

    public ActivityThemeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LinearLayout themeOne,
                                 @NonNull LinearLayout themeTwo) {
        this.rootView = rootView;
        this.themeOne = themeOne;
        this.themeTwo = themeTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
