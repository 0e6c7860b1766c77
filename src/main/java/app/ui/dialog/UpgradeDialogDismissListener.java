/*
 * Click listener that dismisses its UpgradeDialog on any click, whichever view fired it; the
 * dialog is held for the listener's whole lifetime.
 */
package app.ui.dialog;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.dialog.UpgradeDialog;

public final class UpgradeDialogDismissListener implements View.OnClickListener {
    public final UpgradeDialog dialog;

    public UpgradeDialogDismissListener(UpgradeDialog upgradeDialog) {
        this.dialog = upgradeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
