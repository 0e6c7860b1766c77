/*
 * Opens the About and privacy policy screens with consent already stored, and checks what they
 * show and start. About shows the installed version name, and its three rows either show a toast
 * or start ACTION_VIEW intents for the server's policy pages. PrivacyPolicyCallback.onConfirm
 * writes back the "PrivacyPolicy" flag that setPrivacyPolicy(false) leaves false.
 */
package com.valvovio.dsgsdfgdfgh.manager;

import static com.valvovio.dsgsdfgdfgh.TestSupport.setPrivacyPolicy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvovio.dsgsdfgdfgh.ui.activity.AboutActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.support.PrefsStore;
import app.ui.base.PrivacyPolicyCallback;

/** About: version, disclaimer, links; the privacy policy screen and its consent callback. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAboutPrivacyTest {

    @Before
    public void policyAccepted() {
        setPrivacyPolicy(true);
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        String shown = activity.binding.versionText.getText().toString();
        // The non-empty check stops contains from passing on an empty version name; the shown text
        // serves as the failure message.
        assertTrue(shown, !versionName.isEmpty() && shown.contains(versionName));
        assertEquals("关于", activity.getSupportActionBar().getTitle().toString());

        activity.binding.firstItem.performClick();
        // The first row only shows a toast, checked by a fixed part of its text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("和风天气"));

        activity.binding.secondItem.performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        // The agreement row opens the server's policy page in a viewer; the next row opens the
        // external one.
        assertEquals("http://app.example:3323/api/privacy_policy", agreement.getDataString());
        activity.binding.thirdItem.performClick();
        assertEquals("http://app.example:3323/api/privacy_policy/external",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyScreenShowsPolicyAndConsentIsStored() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        View content = policy.findViewById(android.R.id.content);
        // Reads the policy text through the fixed hierarchy of content, ScrollView, TextView; any
        // change to that layout breaks this chain of casts.
        TextView text = (TextView) ((ScrollView) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("隐私政策"));

        setPrivacyPolicy(false);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(PrefsStore.InstanceHolder.INSTANCE.prefs.getBoolean("PrivacyPolicy", false));
        // Confirming consent writes the flag as true, and About stays usable with its version text
        // filled.
        new PrivacyPolicyCallback(activity).onConfirm();
        assertTrue(PrefsStore.InstanceHolder.INSTANCE.prefs.getBoolean("PrivacyPolicy", false));
        assertFalse(activity.binding.versionText.getText().toString().isEmpty());
    }
}
