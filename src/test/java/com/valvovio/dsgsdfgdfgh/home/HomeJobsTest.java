/*
 * Starts Home and Settings with cities and a unit set up beforehand, and checks what the screens
 * show. Home builds one pager page and one indicator dot per saved city, and the title and enabled
 * dot follow the current page. The temperature unit lives in the static
 * AppConstants.temperatureUnit and in the "unit" default preference; Home's drawer and the
 * settings screen both write to it. The @Before resets the unit to "she" and turns off
 * reloadOnResume, so static state left by another test cannot change what a screen loads.
 */
package com.valvovio.dsgsdfgdfgh.home;

import static com.valvovio.dsgsdfgdfgh.TestSupport.io;
import static com.valvovio.dsgsdfgdfgh.TestSupport.saveCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceManager;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Now;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.SettingsActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.CacheManager;
import app.core.support.AppConstants;

/** Home (job 3), the unit from the drawer (job 5) and the settings unit entry (job 11). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Cities load in the background, so the pager adapter may be null or short right after setup;
     * this polls until it exists and holds exactly the expected number of pages.
     */
    static HomeActivity startHome(int pages) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.binding.viewpager.getAdapter() != null
                && activity.binding.viewpager.getAdapter().getCount() == pages);
        return activity;
    }

    @Before
    public void celsius() {
        AppConstants.temperatureUnit = "she";
        AppConstants.reloadOnResume = false;
    }

    @Test
    public void savedCitiesGiveOnePageEachWithTitleAndDots() throws Exception {
        // Arguments are id and name pairs, saved in this order, which becomes the page order.
        saveCities("101280601", "深圳", "101010100", "北京", "101020100", "上海");
        HomeActivity activity = startHome(3);
        LinearLayout dots = activity.binding.llPageIndicator;
        assertEquals(3, dots.getChildCount());
        assertEquals("深圳", activity.binding.tvLocation.getText().toString());
        // Only the dot for the current page is enabled.
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());

        activity.binding.viewpager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海", activity.binding.tvLocation.getText().toString());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(2).isEnabled());
        // Page 2 was built for the third saved id.
        assertEquals("101020100", ((WeatherFragment) activity.getFragments().get(2)).cityId);
    }

    @Test
    public void fahrenheitFromTheDrawerChangesTheShownTemperature() throws Exception {
        // A city the weather service does not know, so the cached reading stays shown.
        saveCities("100000001", "测试");
        Now now = new Now();
        now.setTemp("20");
        now.setIcon("100");
        now.setText("晴");
        // The reading is cached under "now_" plus the city id through io before Home starts, so
        // the page can show it.
        io(() -> CacheManager.getInstance().put("now_100000001", now, 0));
        HomeActivity activity = startHome(1);
        WeatherFragment page = (WeatherFragment) activity.getFragments().get(0);
        TextView temperature = page.binding.titanicTemperatureText;
        // The page fills the large number after its first load, so the test waits for 20 to
        // appear.
        waitFor(() -> "20".contentEquals(temperature.getText()));
        assertEquals("°C", page.binding.temperatureText.getText().toString());

        activity.binding.navView.getMenu().performIdentifierAction(R.id.action_system, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // 20 converted as C × 9/5 + 32 gives 36 + 32 = 68, and the unit label switches to °F.
        assertEquals("68", temperature.getText().toString());
        assertEquals("°F", page.binding.temperatureText.getText().toString());
        assertEquals("hua", AppConstants.temperatureUnit);
        // Choosing it in the drawer writes "hua" both to the static field and to the preference.
        assertEquals("hua", PreferenceManager.getDefaultSharedPreferences(activity).getString("unit", ""));

        activity.binding.navView.getMenu().performIdentifierAction(R.id.action_she, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back to "she" shows the cached 20 again.
        assertEquals("20", temperature.getText().toString());
    }

    @Test
    public void settingsUnitEntryStoresTheUnit() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        CheckBoxPreference she = fragment.findPreference("unit_she");
        CheckBoxPreference hua = fragment.findPreference("unit_hua");
        // With the unit reset to "she", that entry is the one checked when the screen opens.
        assertTrue(she.isChecked());

        hua.performClick();
        assertTrue(hua.isChecked());
        // The two entries act as one choice: checking one unchecks the other and stores its value.
        assertFalse(she.isChecked());
        assertEquals("hua", AppConstants.temperatureUnit);
        assertEquals("hua", PreferenceManager.getDefaultSharedPreferences(activity).getString("unit", ""));

        // clicking the checked entry again keeps it checked
        hua.performClick();
        assertTrue(hua.isChecked());
        she.performClick();
        // Clicking "she" stores it and clears the other box.
        assertEquals("she", PreferenceManager.getDefaultSharedPreferences(activity).getString("unit", ""));
        assertFalse(hua.isChecked());
    }
}
