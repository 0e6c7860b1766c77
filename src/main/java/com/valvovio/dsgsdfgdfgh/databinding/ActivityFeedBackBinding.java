/*
 * Binds the feedback screen, activity_feed_back, to its submit button, input field and content
 * text. The three children are looked up in that order and the root is cast to ConstraintLayout.
 * The first missing id ends bind with a NullPointerException carrying its resource name.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final TextView contentText;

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

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root rather than the
        // parent. When attachToParent is true, the root is added by hand, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that failed.
        int id;
        missingId:
        {
            id = R.id.submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.feedback_input;
            EditText feedbackInput = rootView.findViewById(id);
            if (feedbackInput == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root of another type fails the cast with
            // ClassCastException.
            return new ActivityFeedBackBinding((ConstraintLayout) rootView, submitButton, feedbackInput, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
