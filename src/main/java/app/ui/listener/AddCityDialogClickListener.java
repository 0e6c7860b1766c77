/*
 * Dialog button listener that asks AddCityActivity to request the device location; it ignores
 * which button was pressed, so it acts the same for any button it is attached to.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

public final class AddCityDialogClickListener implements DialogInterface.OnClickListener {
    public final AddCityActivity activity;

    public AddCityDialogClickListener(AddCityActivity addCityActivity) {
        this.activity = addCityActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        this.activity.requestLocation();
    }
}
