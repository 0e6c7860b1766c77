package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the alarm dialog. It holds the icon, the title and the message.
 */
public final class DialogAlarmBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * The ScrollView named iconLayout is taken but not stored.
     */
    public DialogAlarmBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView iconImage,
                               @NonNull ScrollView iconLayout,
                               @NonNull TextView titleText,
                               @NonNull TextView messageText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
