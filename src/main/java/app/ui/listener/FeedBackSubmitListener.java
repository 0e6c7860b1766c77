/*
 * Submit button handler for feedback. Blank input gets a toast prompt, and any other text is sent
 * to the feedback endpoint as a request through the view model's launchRequest.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;
import app.core.support.AppConstants;
import app.ui.search.FeedbackSendJob;

import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.FeedBackViewModel;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class FeedBackSubmitListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FeedBackActivity activity = this.activity;
        // isBlank treats whitespace-only input as empty, so "   " shows the prompt and sends
        // nothing.
        if (StringsKt.isBlank(activity.binding.feedbackInput.getText().toString())) {
            AppUtils.showToast(activity, "\u8bf7\u8f93\u5165\u60a8\u7684\u610f\u89c1");
        } else {
            FeedBackViewModel viewModel = activity.getViewModel();
            String content = activity.binding.feedbackInput.getText().toString();
            HashMap<String, Object> params = new HashMap<>();
            // The request params hold a single "content" entry with the raw, untrimmed text.
            params.put("content", content);
            String url = AppConstants.baseUrl + "api/feedback";
            // The job receives the view model itself as well as the URL and params.
            viewModel.launchRequest(new FeedbackSendJob(url, params, viewModel));
        }
    }
}
