/*
 * Opens AboutActivity when its preference is clicked. The Intent is built from the preference's
 * own context and started through the settings fragment.
 */
package app.ui.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.valvovio.dsgsdfgdfgh.ui.activity.AboutActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final Preference aboutPreference;
    public final SettingsFragment fragment;

    /**
     * Both references are kept for the listener's lifetime. A null in either makes the first click
     * throw before any activity starts.
     */
    public AboutClickListener(SettingsFragment settingsFragment, Preference preference) {
        this.fragment = settingsFragment;
        this.aboutPreference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        Preference aboutPreference = this.aboutPreference;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(aboutPreference, "$this_apply");
        fragment.startActivity(new Intent(aboutPreference.getContext(), AboutActivity.class));
        // Returning true reports the click as handled to the preference framework.
        return true;
    }
}
