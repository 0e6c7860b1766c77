/*
 * Tests run WidgetService under Robolectric with ReplacementServer up, and read what its
 * notification shows by inflating the notification's remote views. Each test starts from an empty
 * city table, so the first saved city decides what the notification displays. The expected weather
 * comes from a direct request through NetModule's client rather than from the app's own parsing.
 * The boot receiver is checked against two broadcast actions.
 */
package com.valvovio.dsgsdfgdfgh.service;

import static com.valvovio.dsgsdfgdfgh.TestSupport.clearCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.db.AppDatabase;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.receiver.BootCompleteReceiver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.net.NetModule;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.ReplacementServer;

/** The widget service's notification and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class ThemeWidgetServiceTest {
    private static final String CITY_ID = "101010100";
    private static final String CITY_NAME = "北京";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Brings up ReplacementServer before the table is cleared and before any test starts the
        // service.
        ReplacementServer.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // Clearing the saved cities lets each test decide which city, if any, the service finds.
        clearCities();
    }

    @Test
    public void serviceGoesForegroundAndShowsTheFirstCitysWeather() throws Exception {
        // Only one city is saved, so it is the one the service shows.
        AppDatabase.Companion.getInstance(app).cityDao().insert(new CityEntity(CITY_ID, CITY_NAME, false));
        // startCommand(0, 1) passes no flags and start id 1, and get() returns the service so its
        // shadow can be inspected.
        WidgetService service = Robolectric.buildService(WidgetService.class).create().startCommand(0, 1).get();
        // The foreground notification is checked right after startCommand, before any weather has
        // arrived.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(WidgetService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());

        // Weather loads asynchronously, and text returns "" until a notification with a city name
        // is posted.
        waitFor(() -> !text(R.id.notify_city).isEmpty());
        // The expected values are read only after the service has filled its views.
        JSONObject now = fetchNow(CITY_ID);
        assertEquals(CITY_NAME, text(R.id.notify_city));
        // The temperature view shows the raw "temp" value with "°C" appended, so "21" becomes
        // "21°C".
        assertEquals(now.getString("temp") + "°C", text(R.id.notify_temp));
        assertEquals(now.getString("text"), text(R.id.notify_weather));
    }

    @Test
    public void withoutSavedCityTheNotificationStaysEmpty() {
        Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
        // With no city there is no view change to wait for, so the test lets 1.5 s of wall time
        // pass before checking.
        idleFor(1500);
        assertEquals("", text(R.id.notify_city));
        // Besides the empty notification, no ERROR entry may be logged under the "weather" tag.
        assertTrue(ShadowLog.getLogsForTag("weather").stream().noneMatch(l -> l.type == Log.ERROR));
    }

    @Test
    public void failedRequestGoesToTheExceptionHandler() {
        AppDatabase.Companion.getInstance(app).cityDao().insert(new CityEntity("0000000", "无此城", false));
        Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
        // Waits for this exact message under the "weather" tag, so changing the logged text breaks
        // the test.
        waitFor(() -> ShadowLog.getLogsForTag("weather").stream()
                .anyMatch(l -> l.msg.equals("WidgetService: 异常...")));
        assertEquals("", text(R.id.notify_city));
    }

    @Test
    public void bootReceiverStartsTheService() {
        new BootCompleteReceiver().onReceive(app, new Intent("android.intent.action.TIME_SET"));
        // Null here shows that the TIME_SET action started no service.
        assertNull(shadowOf(app).getNextStartedService());
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        // Only the started component's class is compared; extras are not checked.
        assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());
    }

    /** The text a view of the posted (or foreground) notification shows, "" when there is none. */
    private String text(int id) {
        // The lookup uses WidgetService.NOTIFICATION_ID, the same id the foreground assertion
        // checks.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(WidgetService.NOTIFICATION_ID);
        if (notification == null) return "";
        // contentView is a RemoteViews, and apply inflates it into real views under a throwaway
        // FrameLayout so findViewById can read the current texts.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The service's current weather for the city, read here without the app's parsing. */
    private static JSONObject fetchNow(String cityId) throws Exception {
        Request request = new Request.Builder()
                .url("https://devapi.qweather.com/v7/weather/now?location=" + cityId).build();
        // Goes through the client NetModule holds, and try-with-resources closes the response once
        // the body has been read.
        try (Response response = ((OkHttpClient) NetModule.client.getValue()).newCall(request).execute()) {
            // Only the "now" object is returned, and its "temp" and "text" are compared as
            // strings.
            return new JSONObject(response.body().string()).getJSONObject("now");
        }
    }

    private static void idleFor(long millis) {
        // end is fixed at call time, so the condition holds only after millis of wall time have
        // passed, e.g. 1500 ms in the empty-city test.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
