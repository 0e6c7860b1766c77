package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the feedback screen. It holds the submit button, the input field, the content text
 * and the ConstraintLayout root.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final TextView contentText;

    /**
     * Every view passed in is stored. None is dropped.
     */
    public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button submitButton,
                                    @NonNull EditText feedbackInput,
                                    @NonNull TextView contentText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
