/*
 * Dialog button handler for the add-city screen that calls the activity's openAppSettings(); it
 * does not check which dialog or which button fired it.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final AddCityActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddCityActivity activity = this.activity;
        activity.openAppSettings();
    }

    public DialogConfirmListener(AddCityActivity activity) {
        this.activity = activity;
    }
}
