/*
 * Observer on the feedback screen that shows each emitted string as a toast and then finishes the
 * activity, so every emitted value closes the screen.
 */
package app.ui.listener;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;

public final class FeedBackResultObserver implements Observer {
    public final FeedBackActivity activity;

    public FeedBackResultObserver(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Activity activity = this.activity;
        String message = (String) it;
        AppUtils.showToast(activity, message);
        activity.finish();
    }
}
