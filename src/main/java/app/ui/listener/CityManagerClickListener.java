/*
 * Opens CityManagerActivity when its preference is clicked. It uses the fragment's current context
 * and starts the activity through the fragment.
 */
package app.ui.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CityManagerClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public CityManagerClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.getContext(), CityManagerActivity.class));
        // Returning true tells the preference framework the click was consumed, so the
        // preference's own click handling does not run.
        return true;
    }
}
