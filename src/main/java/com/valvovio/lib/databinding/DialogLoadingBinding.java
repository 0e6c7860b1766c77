/*
 * Connects the loading dialog's layout to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up the image and text views by id and wraps them, with the root, in
 * one object. A missing view stops bind with a NullPointerException naming that view's resource.
 * The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.valvovio.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.lib.R;

/**
 * Binding for the loading dialog: the animated image and the message under it.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent only supplies its layout
        // params. When asked for, the add is done by addView below, and the root goes through bind
        // either way.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break out of the labelled block it names the
        // view that was not found. For example, when text_view is absent, id equals R.id.text_view
        // and its resource name goes into the message.
        int id;
        missingId:
        {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            return new DialogLoadingBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
