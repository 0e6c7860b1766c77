/*
 * Click handler that opens the home screen's drawer on the end side. A click while the drawer is
 * already open does nothing, so this handler never closes it.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

public final class DrawerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public DrawerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        HomeActivity activity = this.activity;
        if (!activity.binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            activity.binding.drawerLayout.openDrawer(GravityCompat.END);
        }
    }
}
