package com.valvovio.dsgsdfgdfgh.ui.fragment;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;

import app.core.support.AppConstants;
import app.ui.listener.AboutClickListener;
import app.ui.listener.CityManagerClickListener;
import app.ui.listener.FeedbackClickListener;
import app.ui.listener.HuaUnitClickListener;
import app.ui.listener.SheUnitClickListener;
import app.util.AppUtils;

/**
 * The settings list: the temperature unit (°C or °F, one checked at a time) and the entries that
 * open the city manager, feedback and about screens.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // These keys must exist in settings_preferences: a missing one gives null and a crash on
        // first use.
        PreferenceCategory unitCategory = findPreference("unit_category");
        CheckBoxPreference she = findPreference("unit_she");
        CheckBoxPreference hua = findPreference("unit_hua");
        // The checked entry shows the unit in use; °C unless °F was chosen.
        selectUnit(unitCategory, TempUnit.HUA.INSTANCE.getTag().equals(AppConstants.temperatureUnit) ? hua : she);
        she.setOnPreferenceClickListener(new SheUnitClickListener(this, unitCategory));
        hua.setOnPreferenceClickListener(new HuaUnitClickListener(this, unitCategory));
        findPreference("city_manager").setOnPreferenceClickListener(new CityManagerClickListener(this));
        findPreference("feedback").setOnPreferenceClickListener(new FeedbackClickListener(this));
        Preference about = findPreference("about");
        about.setOnPreferenceClickListener(new AboutClickListener(this, about));
    }

    /**
     * Checks the given unit entry and unchecks the others of the category.
     */
    public final void selectUnit(PreferenceCategory unitCategory, CheckBoxPreference selected) {
        // Every CheckBoxPreference in the category is touched, so any further checkbox added there
        // is unchecked as well.
        for (int i = 0; i < unitCategory.getPreferenceCount(); i++) {
            Preference preference = unitCategory.getPreference(i);
            // Compared by reference: only the very object passed in is checked.
            if (preference instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference).setChecked(preference == selected);
            }
        }
    }

    /**
     * Makes the unit ("she" or "hua") the one in use and stores it under "unit". The home screen
     * reloads its pages when it comes back, so they show the new unit.
     */
    public final void saveUnit(String unit) {
        // The in-memory value is set first, so the current screens use it before the stored
        // preference is read again.
        AppConstants.temperatureUnit = unit;
        AppUtils.putPref(requireContext(), "unit", unit);
        // The flag is only set here; the home screen reloads its pages on its next resume.
        AppConstants.reloadOnResume = true;
    }
}
