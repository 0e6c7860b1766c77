/*
 * Click listener that closes the AlarmDialog it was built with; the clicked view is ignored, so
 * one instance can serve several buttons.
 */
package app.ui.dialog;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.dialog.AlarmDialog;

public final class AlarmDialogDismissListener implements View.OnClickListener {
    public final AlarmDialog dialog;

    public AlarmDialogDismissListener(AlarmDialog alarmDialog) {
        this.dialog = alarmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
