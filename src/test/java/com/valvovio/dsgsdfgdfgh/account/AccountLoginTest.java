/*
 * Drives the sign-in, log-out and token checks end to end under Robolectric. Before each flow, the
 * user the Tencent class should report is set through its static setSignedInUser hook. Every test
 * begins in noUser, which clears that user, logs the shared SDK instance out and drops the cached
 * view-model factory, so no session or Application carries over between tests. Flows that cross
 * screens build each activity from the intent the previous one fired and pass results back with
 * receiveResult, then idle the main looper so observers run before the assertions.
 */
package com.valvovio.dsgsdfgdfgh.account;

import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.UserInfoActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.core.support.TencentSdkHolder;
import app.util.AppUtils;
import stubs.server.ReplacementServer;

/** Account (job 10): agreement, QQ sign-in through the SDK stand-in, log out, token and user-info rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * User-info JSON returned as the signed-in user's profile; its nickname is the name the tests
     * expect to be stored and shown.
     */
    private static final String INFO = "{\"nickname\":\"小明\",\"figureurl_qq\":\"http://q.example/a.png\"}";
    private Application app;

    @Before
    public void noUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The view-model factory caches the first test's Application; one process has one, each test a new one.
        Field cached = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        cached.setAccessible(true);
        // sInstance is static, so setting it with a null target clears it on the class itself; the
        // next ViewModelProvider lookup then builds a factory for this test's Application.
        cached.set(null, null);
        // Clears the user the Tencent class would hand out, and the next line ends the shared
        // instance's session, so isSessionValid starts false in every test.
        Tencent.setSignedInUser(null, null, 0, null);
        TencentSdkHolder.getTencent().logout();
    }

    @Test
    public void loginIsRefusedUntilTheAgreementIsTicked() {
        // A user is ready to be returned, so the unticked agreement box is the only thing that can
        // stop the login here.
        Tencent.setSignedInUser("tok-1", "open-1", 3600, INFO);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.btnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the toast posted by the click appear; the expected text is the agreement
        // prompt.
        assertEquals("请先阅读并同意《隐私政策》与《用户协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The session stays invalid because the SDK was never asked to sign in.
        assertFalse(TencentSdkHolder.getTencent().isSessionValid());
    }

    @Test
    public void signInStoresTheAccountHomeShowsItAndLogOutClearsIt() throws Exception {
        ReplacementServer.ensureRunning();
        Tencent.setSignedInUser("tok-1", "open-1", 3600, INFO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's own token check (nobody signed in yet) answers first, as it would long before a user taps.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "qq-stand-in".equals(t.getName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.account_log_or_register), home.navHeaderBinding.tvName.getText().toString());

        home.navHeaderBinding.infoLayout.performClick();
        // With nobody signed in, tapping the header starts the login screen; Robolectric only
        // records that intent, so the test builds the activity from it.
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.btnLogin.performClick();
        waitFor(login::isFinishing);
        ShadowActivity loginShadow = shadowOf(login);
        // Robolectric does not pass a finished activity's result back on its own, so the test
        // hands it to Home, then idles so Home's refresh of the header has run.
        shadowOf(home).receiveResult(loginIntent, loginShadow.getResultCode(), loginShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明", AppUtils.getAccount(app));
        // The token saved under "token" is the one the user was set up with.
        assertEquals("tok-1", AppUtils.getPref(app, "token", ""));
        assertEquals("小明", home.navHeaderBinding.tvName.getText().toString());

        home.navHeaderBinding.infoLayout.performClick();
        // Now signed in, the test builds the user-info screen from the intent this second tap
        // starts.
        Intent infoIntent = shadowOf(home).getNextStartedActivity();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, infoIntent).setup().get();
        assertEquals("小明", info.binding.tvName.getText().toString());
        // The user-info button logs out and closes that screen.
        info.binding.button.performClick();
        assertTrue(info.isFinishing());
        shadowOf(home).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppUtils.getAccount(app));
        // The default "x" tells a stored empty string apart from a missing key, so the avatar
        // entry must have been written as empty.
        assertEquals("", AppUtils.getPref(app, "account_avatar", "x"));
        assertFalse(TencentSdkHolder.getTencent().isSessionValid());
        assertEquals(app.getString(R.string.account_log_or_register), home.navHeaderBinding.tvName.getText().toString());
    }

    @Test
    public void checkLoginReportsAnExpiredToken() throws Exception {
        // Saves a session holding tok-2, then has the Tencent class report the same user with 3600
        // seconds left, so checkLogin should find it valid.
        QQToken.saveSession(new JSONObject().put("access_token", "tok-2").put("expires_in", "3600").put("openid", "open-2"));
        Tencent.setSignedInUser("tok-2", "open-2", 3600, INFO);
        MutableLiveData<Boolean> valid = new LoginViewModel(app).checkLogin();
        // checkLogin returns its LiveData empty and fills it later, so the test polls until a
        // value arrives.
        waitFor(() -> valid.getValue() != null);
        assertTrue(valid.getValue());
        // The session's token stays out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("tok-2")));

        // The server's token has run out although the app still holds it.
        Tencent.setSignedInUser("tok-2", "open-2", 0, INFO);
        // With zero seconds left on the reported user, a fresh check answers false even though the
        // saved session is unchanged.
        MutableLiveData<Boolean> expired = new LoginViewModel(app).checkLogin();
        waitFor(() -> expired.getValue() != null);
        assertFalse(expired.getValue());
    }

    @Test
    public void userInfoWithoutANicknameFailsAndStoresNothing() throws Exception {
        // This profile has no nickname field; the token and openid are set directly on the shared
        // instance so loadUserInfo can run without the login screen.
        Tencent.setSignedInUser("tok-3", "open-3", 3600, "{\"figureurl_qq\":\"http://q.example/b.png\"}");
        TencentSdkHolder.getTencent().setAccessToken("tok-3", "3600");
        TencentSdkHolder.getTencent().setOpenId("open-3");
        LoginViewModel viewModel = new LoginViewModel(app);
        viewModel.loadUserInfo();
        waitFor(() -> viewModel.loginResult.getValue() != null);
        // A failure comes back as false with a null second half, and nothing is written as the
        // account.
        assertFalse(viewModel.loginResult.getValue().getFirst());
        assertNull(viewModel.loginResult.getValue().getSecond());
        assertEquals("", AppUtils.getAccount(app));
    }
}
