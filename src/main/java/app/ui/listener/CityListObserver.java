/*
 * Observer for the city list on the home screen. An empty list sends the user to the add-city
 * screen. Otherwise it copies the list into the activity and keeps currentIndex in range. It then
 * updates the location row, rebuilds the page indicator dots, replaces the pager's fragments with
 * one WeatherFragment per city and shows the page at currentIndex.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.ViewPagerAdapter;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import java.util.List;

public final class CityListObserver implements Observer {
    public final HomeActivity activity;

    public CityListObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        HomeActivity activity = this.activity;
        List list = (List) it;
        // On an empty list nothing is cleared, so cityList, the fragments and the pager keep their
        // previous content.
        if (list.isEmpty()) {
            activity.startActivity(new Intent(activity, AddCityActivity.class));
        } else {
            activity.cityList.clear();
            activity.cityList.addAll(list);
            // Clamps after cities are removed: with currentIndex 3 and a new list of 2 cities, the
            // index becomes 1.
            if (activity.currentIndex > activity.cityList.size() - 1) {
                activity.currentIndex = activity.cityList.size() - 1;
            }
            ImageView locationIcon = activity.binding.ivLocation;
            boolean local = activity.cityList.get(activity.currentIndex).isLocal();
            // The icon shows only when the current city is marked local; INVISIBLE keeps its space
            // in the layout.
            locationIcon.setVisibility(local ? View.VISIBLE : View.INVISIBLE);
            activity.binding.tvLocation.setText(activity.cityList.get(activity.currentIndex).getCityName());
            activity.binding.llPageIndicator.removeAllViews();
            // Dots are 4 dp square, while the right margin of 12 is in pixels, not dp.
            int dotSize = AppUtils.dp2px(4.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.rightMargin = 12;
            int size = activity.cityList.size();
            int i = 0;
            // one page indicator dot per city
            while (i < size) {
                i++;
                View view = new View(activity);
                view.setBackgroundResource(R.drawable.selector_page_indicator);
                view.setEnabled(false);
                activity.binding.llPageIndicator.addView(view, params);
            }
            // This lookup works because exactly cityList.size() dots were just added and
            // currentIndex was clamped to that range.
            activity.binding.llPageIndicator.getChildAt(activity.currentIndex).setEnabled(true);
            // A single city shows no indicator at all.
            activity.binding.llPageIndicator.setVisibility(activity.cityList.size() <= 1 ? View.GONE : View.VISIBLE);
            activity.getFragments().clear();
            for (CityEntity entity : activity.cityList) {
                String cityId = entity.getCityId();
                WeatherFragment fragment = new WeatherFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its city id under the fragment's own argKey.
                bundle.putString(fragment.argKey, cityId);
                fragment.setArguments(bundle);
                activity.getFragments().add(fragment);
            }
            ViewPager viewPager = activity.binding.viewpager;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            List<Fragment> fragments = activity.getFragments();
            // A new adapter is set on every change rather than updating the previous one.
            viewPager.setAdapter(new ViewPagerAdapter(supportFragmentManager, fragments));
            activity.binding.viewpager.setCurrentItem(activity.currentIndex);
        }
    }
}
