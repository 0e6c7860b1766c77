package com.valvovio.dsgsdfgdfgh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCityScratchTest {
    @Test
    public void locate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddCityActivity a = Robolectric.buildActivity(AddCityActivity.class, new Intent().putExtra("fromSplash", true)).setup().get();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("SCRATCH toast=" + ShadowToast.getTextOfLatestToast() + " loading=" + (a.loadingDialog == null ? null : a.loadingDialog.isShowing())
            + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
