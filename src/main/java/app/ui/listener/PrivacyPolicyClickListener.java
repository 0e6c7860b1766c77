/*
 * Click listener on the About screen that opens the external privacy-policy page in a browser,
 * using ACTION_VIEW with CATEGORY_BROWSABLE on a fixed address.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.AboutActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PrivacyPolicyClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        // Any exception, such as ActivityNotFoundException when no browser handles the intent, is
        // swallowed, so the click then silently does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("http://app.example:3323/api/privacy_policy/external"));
            activity.startActivity(intent);
        } catch (Exception e) {}
    }
}
