/*
 * Holds the views of one city manager row: an icon, the name, a delete icon and detail text under
 * a LinearLayout root. It has no inflate or bind, so the constructor is its only way to be created
 * and it performs no checks.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cityIcon;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView cityDetailText;

    /**
     * Views are stored as passed, so each field holds whatever the caller supplied in that
     * argument position.
     */
    public ItemCityManagerBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView cityIcon,
                                   @NonNull
                                           TextView
                                           cityNameText,
                                   @NonNull
                                           ImageView
                                           deleteIcon,
                                   @NonNull TextView
                                           cityDetailText) {
        this.rootView = rootView;
        this.cityIcon = cityIcon;
        this.cityNameText = cityNameText;
        this.deleteIcon = deleteIcon;
        this.cityDetailText = cityDetailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
