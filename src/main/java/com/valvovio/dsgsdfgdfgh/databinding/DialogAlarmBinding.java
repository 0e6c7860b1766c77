/*
 * Binds the alarm dialog layout, dialog_alarm, and exposes its icon, title and message views. bind
 * finds icon_image, icon_layout, title_text and message_text in that order under a LinearLayout
 * root. It throws a NullPointerException naming the first absent id.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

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
     * iconLayout, a ScrollView, is required but not kept; only the icon, title and message become
     * fields.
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

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root itself is returned for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlarmBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below reports the view that failed.
        int id;
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.icon_layout;
            // The assignment casts to ScrollView. A different view type under icon_layout throws
            // ClassCastException instead of the missing-id error.
            ScrollView iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            return new DialogAlarmBinding((LinearLayout) rootView, iconImage, iconLayout, titleText, messageText);
        }
        // Reached only by a break. getResourceName turns the int id into its full
        // "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
