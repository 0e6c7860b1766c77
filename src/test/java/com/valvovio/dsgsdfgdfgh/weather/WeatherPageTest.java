/*
 * Test opens HomeActivity for one saved city and compares its first weather page with answers
 * fetched directly through apiGet. It waits on the page's view model until the current weather,
 * daily forecast and air data are all set and nothing is pending. It then checks the large
 * temperature, the first three daily rows and the air-quality views. Last, it runs one
 * pull-to-refresh cycle.
 */
package com.valvovio.dsgsdfgdfgh.weather;

import static com.valvovio.dsgsdfgdfgh.TestSupport.apiGet;
import static com.valvovio.dsgsdfgdfgh.TestSupport.clearCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.io;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.dao.CityDao;
import app.core.support.AppConstants;
import app.ui.listener.WeatherRefreshListener;
import stubs.server.ReplacementServer;

/** Job 4: a saved city's page shows the service's current weather, the 3-day rows and the air. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {
    private static final String CITY = "101020100";

    /** The service's answer for the city, asked the way the app asks it. */
    static Map<?, ?> service(String path) throws Exception {
        // Appends path to the API base and passes CITY as the location parameter.
        return (Map<?, ?>) apiGet("https://devapi.qweather.com/v7/" + path, "location", CITY);
    }

    @Test
    public void cityPageShowsTheServicesWeather() throws Exception {
        ReplacementServer.ensureRunning();
        // "she" selects Celsius, which the °C assertions below rely on.
        AppConstants.temperatureUnit = "she";
        CityDao dao = clearCities();
        // The city is saved before HomeActivity is built, so the first page is for it.
        io(() -> dao.insert(new CityEntity(CITY, "上海", false)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !home.getFragments().isEmpty());
        WeatherFragment page = (WeatherFragment) home.getFragments().get(0);
        // Waiting for pending to reach 0 as well ensures no request is still running when the
        // views are read.
        waitFor(() -> page.viewModel != null && page.viewModel.now.getValue() != null
                && page.viewModel.daily.getValue() != null && page.viewModel.air.getValue() != null
                && page.viewModel.pending.get() == 0);

        Map<?, ?> now = (Map<?, ?>) service("weather/now").get("now");
        assertEquals(now.get("temp"), page.binding.titanicTemperatureText.getText().toString());
        assertEquals("°C", page.binding.temperatureText.getText().toString());
        assertEquals(now.get("text"), page.binding.conditionText.getText().toString());

        List<?> days = (List<?>) service("weather/7d").get("daily");
        RecyclerView rows = page.binding.dailyForecastList;
        // Only three daily rows are shown, even though the 7-day answer is fetched.
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            Map<?, ?> day = (Map<?, ?>) days.get(i);
            TextView range = rows.getChildAt(i).findViewById(R.id.temp_range);
            // Each row reads "tempMin~tempMax°C", for example "12~20°C".
            assertEquals(day.get("tempMin") + "~" + day.get("tempMax") + "°C", range.getText().toString());
        }

        Map<?, ?> air = (Map<?, ?>) service("air/now").get("now");
        // The air line joins "空气", the category and the AQI, with a space before the AQI.
        assertEquals("空气" + air.get("category") + " " + air.get("aqi"), page.binding.cityText.getText().toString());
        // The air view holds aqi as an int, so the answer's string is parsed first.
        assertEquals(Integer.parseInt((String) air.get("aqi")), page.airQualityBinding.airConditionView.aqi);
        assertEquals(air.get("pm2p5"), page.airQualityBinding.pm2p5Text.getText().toString());
        assertFalse(page.binding.hourlyRefreshLayout.isRefreshing());

        // pulling down reloads the page, the spinner turning until every answer is in
        new WeatherRefreshListener(page).onRefresh();
        // onRefresh turns the spinner on at once, before any answer has arrived.
        assertTrue(page.binding.hourlyRefreshLayout.isRefreshing());
        waitFor(() -> !page.binding.hourlyRefreshLayout.isRefreshing());
        // After the reload the temperature still matches the earlier answer.
        assertEquals(now.get("temp"), page.binding.titanicTemperatureText.getText().toString());
    }
}
