/*
 * Checks what the splash screen does on start. Without consent it shows the privacy dialog and
 * waits. After consent it starts the widget service, records the screen and content heights, and
 * opens the next screen. With no saved city the next screen is the add-city screen, marked as
 * coming from the splash; with a saved city it is the home screen.
 */
package com.valvovio.dsgsdfgdfgh;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.service.WidgetService;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cache.dao.CityDao;
import app.core.support.AppConstants;

import static com.valvovio.dsgsdfgdfgh.TestSupport.clearCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.setPrivacyPolicy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (and 14, the consent it waits for): the splash starts the widget service, measures the screen and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private CityDao cityDao;

    /**
     * The database outlives each test, so the saved cities are cleared first and the DAO is kept
     * for inserts.
     */
    @Before
    public void noCities() throws Exception {
        cityDao = clearCities();
    }

    @Test
    public void afterConsentWithoutSavedCityOpensAddCityFromSplash() throws Exception {
        setPrivacyPolicy(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Until the dialog is accepted, no screen may have been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = nextScreen(splash);
        assertEquals(AddCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        // The splash finishes itself, so back does not return to it.
        assertTrue(splash.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The measured content area must be strictly smaller than the whole screen, and the screen
        // height positive.
        assertTrue(AppConstants.screenHeight > 0 && AppConstants.contentHeight < AppConstants.screenHeight);
    }

    @Test
    public void withSavedCityOpensHome() throws Exception {
        setPrivacyPolicy(true);
        // With consent already given, no dialog is clicked, and the saved city alone decides the
        // next screen.
        cityDao.insert(new CityEntity("101010100", "北京", false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    /**
     * Polls up to 50 times at 100 ms, about 5 s of wall time, idling the main looper each round so
     * a screen started late is still caught. If none starts, it fails with an AssertionError.
     */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the splash opened no screen");
    }
}
