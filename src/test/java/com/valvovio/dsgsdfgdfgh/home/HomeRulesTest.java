/*
 * Covers two Home rules. When cities are removed while Home is in the background, a resume with
 * reloadOnResume set rebuilds the pages and clamps the current index into the shorter list.
 * Setting weatherCode on Home's view model picks an animated effect drawable for ivBingBackground
 * and a color background that ivBg fades to through a TransitionDrawable. Expected colors are
 * looked up by resource name with a "_d" or "_n" suffix taken from WeatherIconsKt.isDaytime().
 */
package com.valvovio.dsgsdfgdfgh.home;

import static com.valvovio.dsgsdfgdfgh.TestSupport.io;
import static com.valvovio.dsgsdfgdfgh.TestSupport.saveCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;

import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache.CacheManager;
import app.core.support.AppConstants;
import app.effects.cloud.CloudDrawable;
import app.effects.cloud.LightningDrawable;
import app.effects.cloud.NightMoonDrawable;
import app.effects.cloud.RainDrawable;
import app.effects.cloud.SnowFlowerDrawable;
import app.effects.cloud.SnowflakeDrawable;
import app.effects.cloud.SunDrawable;
import app.weather.WeatherIconsKt;

/** Home rules: the page index after a city is removed; weather code to background and effect. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void pageIndexIsClampedWhenTheLastCityIsRemoved() throws Exception {
        saveCities("101280601", "深圳", "101010100", "北京", "101020100", "上海");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Pages are built after cities load, so the test waits for three fragments before moving
        // to the last one.
        waitFor(() -> activity.getFragments().size() == 3);
        activity.binding.viewpager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.currentIndex);

        // the city manager removes 上海 and asks home to reload when it comes back
        io(() -> {
            CacheManager.getInstance().cityDao.deleteById("101020100");
            return null;
        });
        // The flag tells Home to reload on its next resume, which the pause then resume triggers.
        AppConstants.reloadOnResume = true;
        controller.pause().resume();
        waitFor(() -> activity.getFragments().size() == 2);
        // Index 2 no longer exists in a two-page list, so it drops to the last valid index, 2 − 1
        // = 1; pager, title and dot all follow it.
        assertEquals(1, activity.currentIndex);
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        assertEquals("北京", activity.binding.tvLocation.getText().toString());
        assertTrue(activity.binding.llPageIndicator.getChildAt(1).isEnabled());
    }

    /**
     * Layer 1 of the TransitionDrawable is the background being faded to, read as its plain color;
     * the cast fails unless it is a ColorDrawable.
     */
    private static int shownBackground(HomeActivity activity) {
        Drawable shown = ((TransitionDrawable) activity.binding.ivBg.getDrawable()).getDrawable(1);
        return ((ColorDrawable) shown).getColor();
    }

    /**
     * Looks up a drawable resource by name at run time and returns its color, so backgrounds are
     * compared by value, not by id or instance.
     */
    private static int background(HomeActivity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return ((ColorDrawable) activity.getResources().getDrawable(id)).getColor();
    }

    @Test
    public void weatherCodeChoosesBackgroundAndEffect() throws Exception {
        saveCities("101010100", "北京");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // This is the same day or night choice that the expected background names carry.
        String half = WeatherIconsKt.isDaytime() ? "_d" : "_n";
        // The hour is read once here; the sun or moon check near the end relies on it.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // setValue on the main thread calls the resumed activity's observer at once, so the
        // drawable can be read straight after.
        activity.viewModel.weatherCode.setValue("305");
        Drawable rain = activity.binding.ivBingBackground.getDrawable();
        // Code 305 gives a RainDrawable at level 0 with background bg_4.
        assertEquals(0, ((RainDrawable) rain).level);
        assertEquals(background(activity, "bg_4" + half), shownBackground(activity));
        activity.viewModel.weatherCode.setValue("305");
        // Setting the same code again keeps the same effect instance instead of building a new
        // one.
        assertSame(rain, activity.binding.ivBingBackground.getDrawable());

        activity.viewModel.weatherCode.setValue("308");
        // 308 keeps the rain effect but raises its level to 2.
        assertEquals(2, ((RainDrawable) activity.binding.ivBingBackground.getDrawable()).level);
        activity.viewModel.weatherCode.setValue("401");
        // The exact class is compared, so a subclass of SnowFlowerDrawable would not pass.
        assertTrue(activity.binding.ivBingBackground.getDrawable().getClass() == SnowFlowerDrawable.class);
        assertEquals(background(activity, "bg_6" + half), shownBackground(activity));
        activity.viewModel.weatherCode.setValue("404");
        assertTrue(activity.binding.ivBingBackground.getDrawable() instanceof SnowflakeDrawable);
        activity.viewModel.weatherCode.setValue("302");
        assertTrue(activity.binding.ivBingBackground.getDrawable() instanceof LightningDrawable);
        activity.viewModel.weatherCode.setValue("100");
        // A clear sky picks the sun from hour 7 up to but not including 18, and the moon
        // otherwise; at 18, hour < 18 fails, so the moon is expected.
        Class<?> clear = 7 <= hour && hour < 18 ? SunDrawable.class : NightMoonDrawable.class;
        assertEquals(clear, activity.binding.ivBingBackground.getDrawable().getClass());
        activity.viewModel.weatherCode.setValue("104");
        assertTrue(activity.binding.ivBingBackground.getDrawable() instanceof CloudDrawable);

        // an unknown code keeps the plain fallback background and no effect
        activity.viewModel.weatherCode.setValue("900");
        assertNull(activity.binding.ivBingBackground.getDrawable());
        assertEquals(background(activity, "bg_0" + half), shownBackground(activity));
        // Ends the activity's lifecycle so it does not stay resumed after the test.
        controller.pause().stop().destroy();
    }
}
