package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the FrameLayout root is kept.
 */
public final class ActivitySettingsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * titleBar is required here but not stored.
     */
    public ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
