/*
 * Click listener for the About screen that shows a fixed toast text through AppUtils.showToast,
 * using the activity as context.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.ui.activity.AboutActivity;

public final class AboutDisclaimerClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutDisclaimerClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The message is a constant literal, so changing the wording means editing this string;
        // the clicked view plays no part.
        AppUtils.showToast(this.activity,
                "\u5929\u6c14\u6570\u636e\u6765\u6e90\u4e8e\u548c\u98ce\u5929\u6c14(https://dev.qweather.com/)\uff0c\u6570\u636e\u51c6\u786e\u6027\u4ec5\u4f9b\u53c2\u8003\uff0c\u672cApp\u4e0d\u627f\u62c5\u4efb\u4f55\u6cd5\u5f8b\u8d23\u4efb");
    }
}
