package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding used by SearchAdapter. Its root must be a RelativeLayout, which is why the adapter
 * casts the inflated view.
 */
public final class ItemSearchingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameText;

    public ItemSearchingBinding(@NonNull RelativeLayout rootView , @NonNull TextView cityNameText) {
        this.rootView = rootView;
        this.cityNameText = cityNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
