/*
 * Runs the feedback screen against the replacement server, started once for the class. The screen
 * counts typed characters against a limit and refuses blank input with a toast before any request
 * is made. Otherwise it posts through FeedBackViewModel, and the server's answer arrives as
 * message and is shown as a toast before the screen closes. A failed request shows its error and
 * keeps the screen open.
 */
package com.valvovio.dsgsdfgdfgh.manager;

import static com.valvovio.dsgsdfgdfgh.TestSupport.setPrivacyPolicy;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.FeedBackViewModel;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.support.AppConstants;
import app.ui.search.FeedbackSendJob;
import stubs.server.ReplacementServer;

/** Feedback: count, blank refused, posted to the app's server with its answer shown, error shown. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFeedbackTest {

    @BeforeClass
    public static void server() throws Exception {
        ReplacementServer.ensureRunning();
    }

    @Before
    public void policyAccepted() {
        setPrivacyPolicy(true);
    }

    @Test
    public void feedbackPostedAndAnswerShown() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.binding.feedbackInput.setText("定位偶尔不准");
        // Six characters typed out of a limit of 200.
        assertEquals("6/200", activity.binding.contentText.getText().toString());
        activity.binding.submitButton.performClick();
        // The request answers later, so the test waits for message, then idles so the toast is
        // posted.
        waitFor(() -> activity.getViewModel().message.getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getViewModel().message.getValue(), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈已提交"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankFeedbackRefused() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Spaces and a newline count as blank.
        activity.binding.feedbackInput.setText("  \n ");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // uiState staying null shows that no request was started.
        assertNull(activity.getViewModel().uiState.getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorShown() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FeedBackViewModel viewModel = activity.getViewModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", " ");
        // the server refuses blank content that gets past the screen (code 400)
        viewModel.launchRequest(new FeedbackSendJob(AppConstants.baseUrl + "api/feedback", params, viewModel));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The error toast carries the status code, and no message is set.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("400"));
        assertNull(viewModel.message.getValue());
        assertFalse(activity.isFinishing());
    }
}
