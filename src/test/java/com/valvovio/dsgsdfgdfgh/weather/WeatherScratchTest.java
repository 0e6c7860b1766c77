package com.valvovio.dsgsdfgdfgh.weather;

import android.view.View;
import android.widget.TextView;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.cache.CacheManager;
import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherScratchTest {
    static void dump(View v, String ind) {
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " = " + ((TextView) v).getText() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + " ts=" + ((TextView) v).getTextSize());
        else System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void show() throws Exception {
        ReplacementServer.ensureRunning();
        WeatherRulesTest.io(() -> { for (CityEntity c : CacheManager.getInstance().cityDao.getAll()) CacheManager.getInstance().cityDao.deleteById(c.getCityId()); return CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京", false)); });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WeatherRulesTest.waitFor(() -> !home.getFragments().isEmpty());
        WeatherFragment page = (WeatherFragment) home.getFragments().get(0);
        WeatherRulesTest.waitFor(() -> page.viewModel != null && page.viewModel.lifeIndicator.getValue() != null && page.viewModel.pending.get() == 0);
        dump(page.binding.getRoot(), "");
        System.out.println("warnings=" + page.viewModel.warnings.getValue() + " hourly=" + page.viewModel.hourly.getValue().size() + " home text=" + home.binding.tvLocation.getText());
        System.out.println("mainVM text=" + page.mainViewModel.text.getValue());
    }
}
