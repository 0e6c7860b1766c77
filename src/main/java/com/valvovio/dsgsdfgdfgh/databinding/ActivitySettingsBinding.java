/*
 * Binds the settings layout, activity_settings, whose FrameLayout root must contain a FrameLayout
 * with id settings_container. bind checks for that child before wrapping the root. Only the root
 * is kept as a field.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

public final class ActivitySettingsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * The second argument receives settings_container from bind under the name titleBar and is not
     * stored.
     */
    public ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view stays the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The settings fragment is placed into the settings_container child.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id = R.id.settings_container;
        FrameLayout settingsContainer = rootView.findViewById(id);
        // A missing container throws a NullPointerException carrying the id's full resource name.
        if (settingsContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivitySettingsBinding((FrameLayout) rootView, settingsContainer);
    }
}
