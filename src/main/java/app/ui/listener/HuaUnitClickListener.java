/*
 * Handles a click on a checkbox in the unit category. It passes the category and the clicked
 * checkbox to the fragment's selectUnit, then stores the tag "hua" with saveUnit.
 */
package app.ui.listener;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HuaUnitClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final PreferenceCategory unitCategory;

    public HuaUnitClickListener(SettingsFragment settingsFragment, PreferenceCategory preferenceCategory) {
        this.fragment = settingsFragment;
        this.unitCategory = preferenceCategory;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = this.fragment;
        PreferenceCategory preferenceCategory = this.unitCategory;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preferenceCategory, "$unitCategory");
        // The clicked preference is cast to CheckBoxPreference, so a click on any other preference
        // type throws ClassCastException.
        fragment.selectUnit(preferenceCategory, (CheckBoxPreference) preference);
        fragment.saveUnit("hua");
        // Returning true reports the click as handled, and it is returned only after both calls
        // succeed.
        return true;
    }
}
