package com.valvovio.dsgsdfgdfgh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here (README: the start command). Not a test: JUnit only
 * hosts the Robolectric sandbox. It launches the manifest's launcher activity with the real MyApp,
 * runs the main looper for a while, following the screens the app opens, then prints the activity
 * shown and the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // JUnitCore runs the class so the app starts inside Robolectric's sandbox; the exit code
        // is 0 only on success.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ReplacementServer.ensureRunning();
        // The manifest's launcher intent, the same one the home screen would use.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = launch(intent);
        // Idle first, so a consent dialog, if any, is showing before the check.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog consent = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (consent != null && consent.isShowing()) {
            // The privacy policy comes first on a new install: accept it as a user would.
            System.out.println("Privacy policy shown, accepting: " + consent.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Follows screens for six seconds of wall-clock time, idling the main looper every 100 ms.
        long end = System.currentTimeMillis() + 6000L;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Polls only the intents started by the activity shown last.
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are not followed.
            if (next != null && next.getComponent() != null) {
                shown = launch(next);
            }
        }
        System.out.println("Activity shown: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass fails if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped, together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; a view with neither prints nothing.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  (hint) " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
