/*
 * Starts FeedBackActivity when its preference is clicked, launching it from the fragment's context
 * rather than through the fragment.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public FeedbackClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is detached, so a click
        // after detachment fails before any Intent is built.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, FeedBackActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
