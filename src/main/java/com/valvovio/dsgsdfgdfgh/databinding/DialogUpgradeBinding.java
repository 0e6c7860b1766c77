/*
 * Gives typed access to the dialog_upgrade layout: two texts, a row with cancel and confirm texts,
 * and a progress area with a bar and a text. inflate creates the layout and hands it to bind. bind
 * locates all eight children in declaration order and throws on the first absent one, so the
 * constructor is only reached with every view found. Both buttonLayout and progressLayout are
 * always bound whatever their visibility, since findViewById also finds hidden views.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.MyProgressBar;

/**
 * Binding for the upgrade dialog: version and description texts, the cancel/confirm buttons and the
 * download progress area shown in their place.
 */
public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView describeText;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Typed as MyProgressBar, so the view with ID progress_bar must be that class or a subclass;
     * any other type fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final MyProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    /**
     * Fields are assigned as passed; nothing here checks for null, because that check lives in
     * bind.
     */
    public DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText,
                                @NonNull TextView describeText, @NonNull LinearLayout buttonLayout,
                                @NonNull TextView cancelText, @NonNull TextView confirmText,
                                @NonNull LinearLayout progressLayout, @NonNull MyProgressBar progressBar,
                                @NonNull TextView progressText) {
        this.rootView = rootView;
        this.versionText = versionText;
        this.describeText = describeText;
        this.buttonLayout = buttonLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the dialog's own root. Attaching,
        // when requested, is done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // Break target for every failed lookup; the code after this block runs only on failure.
        missingId:
        {
            // The order of these lookups decides which ID is reported when several are absent: if
            // both cancel_text and progress_text are missing, only cancel_text is named.
            id = R.id.version_text;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.describe_text;
            TextView describeText = rootView.findViewById(id);
            if (describeText == null) {
                break missingId;
            }
            id = R.id.button_layout;
            LinearLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.cancel_text;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.confirm_text;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            MyProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }
            // The root cast requires the layout's top-level view to be a LinearLayout.
            return new DialogUpgradeBinding((LinearLayout) rootView, versionText, describeText, buttonLayout,
                    cancelText, confirmText, progressLayout, progressBar, progressText);
        }
        // Turns the last recorded id into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
