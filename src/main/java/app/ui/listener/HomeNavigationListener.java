/*
 * Handles selections in the home screen's navigation drawer by switching on the menu item id. Four
 * items open AboutActivity, CityManagerActivity, FeedBackActivity or ThemeActivity with plain
 * explicit intents; two items change the temperature unit through HomeActivity.changeTempUnit and
 * then close the drawer on its END edge. Unknown ids do nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.MenuItem;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityMainBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.AboutActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

public final class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeActivity activity = this.activity;
        switch (menuItem.getItemId()) {
            case R.id.nav_about:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.nav_city_manager:
                activity.startActivity(new Intent(activity, CityManagerActivity.class));
                break;
            case R.id.nav_feedback:
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                break;
            case R.id.action_system:
                // Only the unit items close the drawer here; the launching items leave it open
                // behind the new screen.
                activity.changeTempUnit(TempUnit.HUA.INSTANCE);
                ((ActivityMainBinding) activity.binding).drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.action_she:
                // The same drawer close follows each unit change, so both cases must stay in step
                // if the drawer's gravity changes.
                activity.changeTempUnit(TempUnit.SHE.INSTANCE);
                ((ActivityMainBinding) activity.binding).drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.nav_theme:
                activity.startActivity(new Intent(activity, ThemeActivity.class));
                break;
            default:
                break;
        }
        // Returning true for every id, including unmatched ones, tells NavigationView to show the
        // item as selected.
        return true;
    }
}
