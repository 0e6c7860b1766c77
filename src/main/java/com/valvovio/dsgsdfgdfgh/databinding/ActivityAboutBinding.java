package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the about screen. Only the root, the three items and the version text are kept. The
 * other views passed in are not stored.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout firstItem;

    @NonNull
    public final RelativeLayout secondItem;

    @NonNull
    public final RelativeLayout thirdItem;

    @NonNull
    public final TextView versionText;

    /**
     * The arguments follow the order of views in the layout. Callers must pass every view,
     * including the ones that are not kept.
     */
    public ActivityAboutBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView iconImage,
                                 @NonNull RelativeLayout firstItem,
                                 @NonNull RelativeLayout secondItem,
                                 @NonNull RelativeLayout thirdItem,
                                 @NonNull RelativeLayout titleBar,
                                 @NonNull TextView rightText,
                                 @NonNull TextView
                                         titleText,
                                 @NonNull TextView
                                         versionText) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
