/*
 * Tests check weather-page rules using hand-built beans: cached current weather by expiry, day and
 * night hourly icons with the title range, and Fahrenheit in the adapters. They also cover how
 * warning views are built, flipped and opened, and that a reload clears ended warnings.
 * AppConstants.temperatureUnit is static state shared by all tests, so it is reset to Celsius
 * after each one. Tests that use the network bring up ReplacementServer and read the same answers
 * through apiGet.
 */
package com.valvovio.dsgsdfgdfgh.weather;

import static com.valvovio.dsgsdfgdfgh.TestSupport.apiGet;
import static com.valvovio.dsgsdfgdfgh.TestSupport.io;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.Forecast15dAdapter;
import com.valvovio.dsgsdfgdfgh.adapter.Forecast3dAdapter;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.Hourly;
import com.valvovio.dsgsdfgdfgh.bean.Now;
import com.valvovio.dsgsdfgdfgh.bean.Warning;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutForecastHourlyBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cache.CacheManager;
import app.core.support.AppConstants;
import app.ui.listener.HourlyForecastObserver;
import app.ui.listener.WeatherWarningObserver;
import stubs.server.ReplacementServer;

/** Rules of the weather page: cache expiry, hourly icons and range, °F in the lists, warnings. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void celsius() {
        // "she" is the Celsius setting, and without this reset a test that set "hua" would change
        // the tests after it.
        AppConstants.temperatureUnit = "she";
    }

    @Test
    public void cachedCurrentWeatherIsShownOnlyUntilItExpires() throws Exception {
        Now now = new Now();
        now.setTemp("21");
        // The keys pair "now_" with the ids loaded below. 60 keeps the "fresh" entry valid, while
        // -1 makes the "stale" one already expired.
        io(() -> CacheManager.getInstance().put("now_fresh", now, 60));
        io(() -> CacheManager.getInstance().put("now_stale", now, -1));
        // cities the service does not know: only the cache can answer
        WeatherViewModel fresh = new WeatherViewModel(RuntimeEnvironment.getApplication());
        fresh.loadData("fresh");
        waitFor(() -> fresh.now.getValue() != null);
        assertEquals("21", fresh.now.getValue().getTemp());
        WeatherViewModel stale = new WeatherViewModel(RuntimeEnvironment.getApplication());
        stale.loadData("stale");
        // With nothing to appear, the test waits for pending requests to reach 0 before checking
        // that now stayed unset.
        waitFor(() -> stale.pending.get() == 0);
        assertNull(stale.now.getValue());
    }

    static Hourly hour(int h, String temp) {
        Hourly hourly = new Hourly();
        // Times carry a +08:00 offset, and the hour h decides day or night.
        hourly.setFxTime(String.format("2026-12-12T%02d:00+08:00", h));
        hourly.setIcon("101");
        hourly.setTemp(temp);
        return hourly;
    }

    @Test
    public void hourlyIconsFollowDayAndNightAndTheRangeCoversTheFirst24Hours() {
        WeatherFragment fragment = new WeatherFragment();
        fragment.forecastHourlyBinding = LayoutForecastHourlyBinding.inflate(LayoutInflater.from(context));
        List<Hourly> hours = new ArrayList<>();
        // Hours run 0 to 23 and then 0 to 5 again, while temperatures cycle from 3 to 9 through
        // the first 24.
        for (int i = 0; i < 30; i++) {
            // the 25th hour onwards (temperature 40) is not shown
            hours.add(hour(i % 24, i < 24 ? String.valueOf(3 + i % 7) : "40"));
        }
        // The observer rewrites the icons of the passed Hourly objects in place, and the
        // assertions below read them back from the input list.
        new HourlyForecastObserver(fragment).onChanged(hours);
        // Only the first 24 of the 30 entries reach the view.
        assertEquals(24, fragment.forecastHourlyBinding.hourlyForecastView.hours.size());
        // Hours 6 through 19 get "d" and the others "n", so 5 and 20 are night while 6 and 19 are
        // day.
        assertEquals("101n", hours.get(5).getIcon());
        assertEquals("101d", hours.get(6).getIcon());
        assertEquals("101d", hours.get(19).getIcon());
        assertEquals("101n", hours.get(20).getIcon());
        // Entry 24 is never processed, so its icon stays "101".
        assertEquals("101", hours.get(24).getIcon());
        // The title spans the first 24 hours only, 3 to 9; the later 40s would otherwise raise the
        // maximum.
        assertEquals("3 ~ 9°C", fragment.forecastHourlyBinding.titleText.getText().toString());

        AppConstants.temperatureUnit = "hua";
        new HourlyForecastObserver(fragment).onChanged(Arrays.asList(hour(12, "10"), hour(13, "10")));
        // 10 °C is 50 °F (10 × 9/5 + 32), and with only two hours the minimum equals the maximum.
        assertEquals("50 ~ 50°F", fragment.forecastHourlyBinding.titleText.getText().toString());
    }

    static Daily day(String date, String min, String max) {
        Daily daily = new Daily();
        daily.setFxDate(date);
        daily.setTempMin(min);
        daily.setTempMax(max);
        daily.setIconDay("100");
        daily.setIconNight("150");
        return daily;
    }

    @Test
    public void listsShowFahrenheitWhenItIsChosen() {
        List<Daily> days = Arrays.asList(day("2026-12-12", "1", "9"), day("2026-12-13", "-5", "0"), day("2026-12-14", "2", "3"));
        FrameLayout parent = new FrameLayout(context);
        AppConstants.temperatureUnit = "hua";
        Forecast3dAdapter threeDays = new Forecast3dAdapter(context, days);
        Forecast3dAdapter.ViewHolder row = threeDays.onCreateViewHolder(parent, 0);
        threeDays.onBindViewHolder(row, 1);
        // Row 1 holds -5 and 0 °C, which are 23 and 32 °F.
        assertEquals("23~32°F", row.binding.tempRange.getText().toString());
        Forecast15dAdapter longRange = new Forecast15dAdapter(context, days);
        // The chart range is set by hand to the lowest minimum and highest maximum of the three
        // days.
        longRange.rangeMin = -5;
        longRange.rangeMax = 9;
        Forecast15dAdapter.ViewHolder column = longRange.onCreateViewHolder(parent, 0);
        longRange.onBindViewHolder(column, 0);
        // Converted values are rounded: 1 °C is 33.8 °F, shown as 34, and 9 °C is 48.2 °F, shown
        // as 48.
        assertEquals("34°F", column.binding.forecastTempChart.tempMinText);
        assertEquals("48°F", column.binding.forecastTempChart.tempMaxText);

        AppConstants.temperatureUnit = "she";
        // Rebinding after switching back shows Celsius, so the unit is read at bind time.
        threeDays.onBindViewHolder(row, 1);
        assertEquals("-5~0°C", row.binding.tempRange.getText().toString());
    }

    static Warning warning(String level, String typeName) {
        Warning warning = new Warning();
        warning.setLevel(level);
        warning.setTypeName(typeName);
        // The body text is the type name plus "预警正文", which the dialog check below expects.
        warning.setText(typeName + "预警正文");
        return warning;
    }

    @Test
    public void oneWarningStaysAndSeveralFlipAndATapOpensTheAlarm() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherFragment fragment = new WeatherFragment();
        // commitNow creates the fragment's views at once, so binding is set before the flipper is
        // read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.widget.ViewFlipper flipper = fragment.binding.alertFlipper;

        new WeatherWarningObserver(fragment).onChanged(Arrays.asList(warning("黄色", "暴雨")));
        assertEquals(1, flipper.getChildCount());
        // A single warning is shown without flipping.
        assertFalse(flipper.isFlipping());
        // The label joins the type name, the level and "预警".
        assertEquals("暴雨黄色预警", ((TextView) flipper.getChildAt(0)).getText().toString());

        fragment.loadData();
        List<Warning> two = Arrays.asList(warning("Red", "大风"), warning("橙色", "高温"));
        new WeatherWarningObserver(fragment).onChanged(two);
        assertEquals(2, flipper.getChildCount());
        // With two or more warnings the flipper starts flipping.
        assertTrue(flipper.isFlipping());
        // The same answer again replaces the views; the orange one is on the orange background.
        new WeatherWarningObserver(fragment).onChanged(two);
        // The same list again still gives two children, so the old views are removed before new
        // ones are added.
        assertEquals(2, flipper.getChildCount());
        // The level "橙色" picks the orange drawable, and the fill colors are compared.
        assertEquals(((GradientDrawable) context.getDrawable(R.drawable.weatherwarning_orange)).getColor().getDefaultColor(),
                ((GradientDrawable) flipper.getChildAt(1).getBackground()).getColor().getDefaultColor());
        new WeatherWarningObserver(fragment).onChanged(new ArrayList<>());
        // An empty list removes every view and hides the flipper.
        assertEquals(0, flipper.getChildCount());
        assertEquals(android.view.View.GONE, flipper.getVisibility());
        // The warnings are shown again so that a view can be tapped.
        new WeatherWarningObserver(fragment).onChanged(two);

        // Tapping the second view opens a dialog with that warning's title and text.
        flipper.getChildAt(1).performClick();
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertEquals("高温橙色预警", ((TextView) alarm.findViewById(R.id.title_text)).getText().toString());
        assertEquals("高温预警正文", ((TextView) alarm.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void warningsThatHaveEndedAreClearedOnReload() throws Exception {
        ReplacementServer.ensureRunning();
        // A southern city without a warning today, asked the way the app asks.
        String city = null;
        // Candidate ids are tried in order, and the first whose answer has an empty warning list
        // is used.
        for (String id : new String[]{"101280101", "101280601", "101230201", "101290101", "101210101", "101020100"}) {
            Map<?, ?> answer = (Map<?, ?>) apiGet("https://devapi.qweather.com/v7/warning/now", "location", id);
            if (((List<?>) answer.get("warning")).isEmpty()) {
                city = id;
                break;
            }
        }
        WeatherViewModel viewModel = new WeatherViewModel(RuntimeEnvironment.getApplication());
        // A warning is set before loading so the test can see the reload remove it.
        viewModel.warnings.setValue(Arrays.asList(warning("黄色", "暴雨")));
        viewModel.loadData(city);
        // Waits until every request has finished, so the warning answer has been applied.
        waitFor(() -> viewModel.pending.get() == 0);
        // The empty answer replaces the earlier list instead of leaving it in place.
        assertTrue(viewModel.warnings.getValue().isEmpty());
    }
}
