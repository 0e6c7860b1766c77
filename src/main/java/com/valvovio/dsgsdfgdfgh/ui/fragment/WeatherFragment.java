/*
 * Shows one city's weather. initView reads the city id from the arguments, binds the included
 * section layouts and sets up two lists over one shared forecast list. initData connects each
 * WeatherViewModel LiveData, uiState included, to an observer that receives this fragment. Loading
 * goes through loadData, reached from lazyLoad and refresh, which clears the warning flipper
 * before asking the view model for cityId. icon and temp start empty; once they hold values,
 * onResume posts icon to the home view model and refreshBackground shows temp in the current unit.
 */
package com.valvovio.dsgsdfgdfgh.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.Forecast15dAdapter;
import com.valvovio.dsgsdfgdfgh.adapter.Forecast3dAdapter;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.FragmentWeatherBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutAirQualityBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutForecast15dBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutForecastHourlyBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutLifeIndicatorBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutSunMoonBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutTodayBriefInfoBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmFragment;
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel;

import java.util.ArrayList;
import java.util.List;

import app.core.support.AppConstants;
import app.ui.listener.AirQualityObserver;
import app.ui.listener.DailyForecastObserver;
import app.ui.listener.HourlyForecastObserver;
import app.ui.listener.LifeIndicatorObserver;
import app.ui.listener.NowObserver;
import app.ui.listener.RefreshStateObserver;
import app.ui.listener.WeatherRefreshListener;
import app.ui.listener.WeatherWarningObserver;
import app.weather.TemperatureKt;

/**
 * One city's weather page: current weather (the cached one first), 24-hour chart, 3-day and
 * long-range lists, air quality, warnings, life indices, sun and moon. The city id comes in the
 * arguments under argKey; pulling down reloads the page.
 */
public final class WeatherFragment extends BaseVmFragment<FragmentWeatherBinding, WeatherViewModel> {
    /**
     * Whoever builds the arguments must use this same key. A missing key, or no arguments at all,
     * leaves cityId empty.
     */
    public final String argKey = "city_id";

    /**
     * Empty until initView reads the arguments. loadData passes it on unchanged, so an empty id is
     * requested when none was given.
     */
    public String cityId = "";

    /**
     * HomeActivity's view model: the current page posts its weather code there for the background.
     */
    public MainViewModel mainViewModel;

    public LayoutAirQualityBinding airQualityBinding;
    public LayoutSunMoonBinding sunMoonBinding;
    public LayoutForecastHourlyBinding forecastHourlyBinding;
    public LayoutLifeIndicatorBinding lifeIndicatorBinding;
    public LayoutTodayBriefInfoBinding todayBriefInfoBinding;
    public LayoutForecast15dBinding forecast15dBinding;

    public Daily today;
    /**
     * Empty strings mean nothing is loaded yet: onResume then posts no weather code, and
     * refreshBackground leaves the temperature text as it is.
     */
    public String icon = "";
    public String temp = "";

    /**
     * Shared by both lists; DailyForecastObserver refills it in place.
     */
    private final ArrayList<Daily> forecastList = new ArrayList<>();
    public Forecast3dAdapter recyclerAdapter;
    public Forecast15dAdapter forecastAdapter;

    public List<Daily> getForecastList() {
        return forecastList;
    }

    @Override
    public FragmentWeatherBinding inflateBinding() {
        return FragmentWeatherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View root) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            cityId = arguments.getString(argKey, "");
        }
        // The view model is scoped to the activity, so every page gets the same MainViewModel and
        // writes to one weatherCode.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Each section is an included layout inside this fragment's view, bound by looking up its
        // root id.
        todayBriefInfoBinding = LayoutTodayBriefInfoBinding.bind(root.findViewById(R.id.layout_today_brief_info));
        forecastHourlyBinding = LayoutForecastHourlyBinding.bind(root.findViewById(R.id.layout_forecast_hourly));
        forecast15dBinding = LayoutForecast15dBinding.bind(root.findViewById(R.id.layout_forecast_15d));
        airQualityBinding = LayoutAirQualityBinding.bind(root.findViewById(R.id.layout_air_quality));
        lifeIndicatorBinding = LayoutLifeIndicatorBinding.bind(root.findViewById(R.id.layout_life_indicator));
        sunMoonBinding = LayoutSunMoonBinding.bind(root.findViewById(R.id.layout_sun_moon));

        recyclerAdapter = new Forecast3dAdapter(requireContext(), forecastList);
        binding.dailyForecastList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With nested scrolling off, the short three-day list moves with the page instead of
        // scrolling on its own.
        binding.dailyForecastList.setNestedScrollingEnabled(false);
        binding.dailyForecastList.setAdapter(recyclerAdapter);
        // Both adapters wrap forecastList itself, so one in-place refill followed by a notify on
        // each adapter updates both lists.
        forecastAdapter = new Forecast15dAdapter(requireContext(), forecastList);
        forecast15dBinding.forecastList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        forecast15dBinding.forecastList.setAdapter(forecastAdapter);
        binding.hourlyRefreshLayout.setOnRefreshListener(new WeatherRefreshListener(this));
    }

    @Override
    public void initData() {
        // Observers are tied to the view's lifecycle, so they are removed when the view is
        // destroyed. A recreated view does not collect duplicates that point at old bindings.
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.now.observe(owner, new NowObserver(this));
        viewModel.hourly.observe(owner, new HourlyForecastObserver(this));
        viewModel.daily.observe(owner, new DailyForecastObserver(this));
        viewModel.air.observe(owner, new AirQualityObserver(this));
        viewModel.warnings.observe(owner, new WeatherWarningObserver(this));
        viewModel.lifeIndicator.observe(owner, new LifeIndicatorObserver(this));
        viewModel.uiState.observe(owner, new RefreshStateObserver(this));
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page on screen is resumed: the home background follows it.
        if (mainViewModel != null && icon.length() > 0) {
            mainViewModel.weatherCode.setValue(icon);
        }
    }

    /**
     * Requests the whole page again; the warnings are rebuilt from the new answer.
     */
    public final void loadData() {
        // Stopping and emptying the flipper first keeps the previous answer's warnings from
        // staying on screen next to the new ones.
        binding.alertFlipper.stopFlipping();
        binding.alertFlipper.removeAllViews();
        binding.alertFlipper.setVisibility(View.GONE);
        viewModel.loadData(cityId);
    }

    /**
     * Shows the current temperature in the chosen unit.
     */
    public final void refreshBackground() {
        if (temp.length() == 0) {
            return;
        }
        boolean fahrenheit = TempUnit.HUA.INSTANCE.getTag().equals(AppConstants.temperatureUnit);
        // With °F chosen, the text shows toFahrenheit(temp) beside "°F"; otherwise it shows the
        // raw temp string beside "°C".
        binding.titanicTemperatureText.setText(fahrenheit ? String.valueOf(TemperatureKt.toFahrenheit(temp)) : temp);
        binding.temperatureText.setText(fahrenheit ? "°F" : "°C");
    }

    /**
     * After a unit change or a pull: shows what is loaded in the current unit at once, then
     * reloads the page.
     */
    public final void refresh() {
        refreshBackground();
        // The notify calls redraw both lists from the data already held, so they show the current
        // unit before the reload answers.
        recyclerAdapter.notifyDataSetChanged();
        forecastAdapter.notifyDataSetChanged();
        loadData();
    }
}
