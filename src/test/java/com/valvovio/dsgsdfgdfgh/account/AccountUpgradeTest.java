/*
 * Checks the version flow against the replacement server. At start, Home fetches the latest
 * version and shows UpgradeDialog under the tag "upgrade_dialog" when that version is newer than
 * the installed one; confirming hands the package to DownloadManager. One test passes an equal
 * version code straight through CheckVersionTask to show that nothing is offered. Another builds
 * the dialog from a forced VersionBean to show that it cannot be declined.
 */
package com.valvovio.dsgsdfgdfgh.account;

import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valvovio.dsgsdfgdfgh.bean.VersionBean;
import com.valvovio.dsgsdfgdfgh.dialog.UpgradeDialog;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.ui.search.CheckVersionTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.ReplacementServer;

/** Version check and upgrade dialog (job 13), against the replacement app server (version 1.1.0, code 2). */
@RunWith(RobolectricTestRunner.class)
public class AccountUpgradeTest {
    private Application app;

    @Before
    public void server() {
        ReplacementServer.ensureRunning();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newerVersionOpensTheDialogAndConfirmStartsTheDownload() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog is added only after the version request answers, so the test polls the
        // fragment manager for its tag.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("upgrade_dialog") != null);
        UpgradeDialog dialog = (UpgradeDialog) home.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
        assertEquals("发现新版本：1.1.0", dialog.binding.versionText.getText().toString());
        assertTrue(dialog.binding.describeText.getText().toString().startsWith("1. 新增彩色主题皮肤"));
        assertEquals(View.VISIBLE, dialog.binding.cancelText.getVisibility());

        dialog.binding.confirmText.performClick();
        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The confirm click enqueues exactly one request; it is looked up by the id the dialog
        // kept, so it must be the dialog's own.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://cdn.example/app/weather-1.1.0.apk",
                shadowOf(downloads.getRequest(dialog.downloadId)).getUri().toString());
        // Once the download starts, the progress area replaces the buttons.
        assertEquals(View.VISIBLE, dialog.binding.progressLayout.getVisibility());
        assertEquals(View.GONE, dialog.binding.buttonLayout.getVisibility());
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        // Sets the installed version code to 2, equal to the server's, so the check has nothing
        // newer to report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        MainViewModel viewModel = new MainViewModel(app);
        // runBlocking runs the task to its end on the test thread; idling the looper then delivers
        // anything posted to the LiveData, which must still be null.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CheckVersionTask(viewModel));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.version.getValue());
    }

    @Test
    public void aForcedUpdateCannotBeDeclined() {
        // force set to true is the field expected to hide cancel and make the dialog
        // non-cancelable.
        VersionBean version = new Gson().fromJson(
                "{\"versionCode\":3,\"versionName\":\"2.0.0\",\"describe\":\"必须更新\",\"force\":true}", VersionBean.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpgradeDialog dialog = new UpgradeDialog(version);
        // show commits the fragment later; idling the looper creates its view, so binding is set
        // before it is read.
        dialog.show(activity.getSupportFragmentManager(), "upgrade_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.binding.cancelText.getVisibility());
        assertFalse(dialog.isCancelable());
        assertEquals("必须更新", dialog.binding.describeText.getText().toString());
    }
}
