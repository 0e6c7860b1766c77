/*
 * Observer on the home screen that shows an UpgradeDialog for each emitted VersionBean, using the
 * activity's support fragment manager and the tag "upgrade_dialog".
 */
package app.ui.listener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.VersionBean;
import com.valvovio.dsgsdfgdfgh.dialog.UpgradeDialog;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

public final class UpgradeObserver implements Observer {
    public final HomeActivity activity;

    public UpgradeObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        FragmentActivity activity = this.activity;
        // The value is cast directly, so every emission must be a VersionBean.
        VersionBean bean = (VersionBean) it;
        new UpgradeDialog(bean).show(activity.getSupportFragmentManager(), "upgrade_dialog");
    }
}
