/*
 * Binds one row per forecast day: a weekday label, the date without its year, day and night text
 * and icons, wind direction and scale, and a TempChart. Each chart gets the day's minimum and
 * maximum, the days before and after it (null at the list ends), and the shared rangeMin and
 * rangeMax, so that all rows can use one vertical scale. The labels are in °F or °C depending on
 * the global AppConstants.temperatureUnit. The range fields are read only when a row binds, so
 * they must be set before rows are bound, or be followed by a rebind.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.ItemForecast15Binding;
import com.valvovio.dsgsdfgdfgh.view.TempChart;
import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

import app.core.support.AppConstants;
import app.weather.TemperatureKt;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class Forecast15dAdapter extends RecyclerView.Adapter<Forecast15dAdapter.ViewHolder> {
    public final Context context;
    public final List<Daily> dailyList;
    /**
     * Shared upper and lower temperature bounds for every chart; changing them does not redraw
     * rows that are already bound.
     */
    public int rangeMax;
    public int rangeMin;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is Saturday.
     */
    public final String[] weekdayNames;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemForecast15Binding binding;

        public ViewHolder(ItemForecast15Binding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public Forecast15dAdapter(Context context, List<Daily> datas) {
        this.context = context;
        this.dailyList = datas;
        this.weekdayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dailyList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        String dayLabel;
        ViewHolder viewHolder = holder;
        Daily daily = this.dailyList.get(position);
        ItemForecast15Binding binding = viewHolder.binding;
        TextView textView = binding.forecastWeekdayTv;
        // The first row is always labelled today, whatever its date says.
        if (position == 0) {
            dayLabel = "今天";
        } else {
            Calendar calendar = Calendar.getInstance();
            // fxDate must have three numeric parts joined by "-" (year, month, day); otherwise
            // parseInt or the list lookup throws. The month is reduced by one because Calendar
            // counts months from zero.
            List<String> parts = StringsKt.split(this.dailyList.get(position).getFxDate(), new String[]{"-"}, false, 0);
            calendar.set(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)) - 1, Integer.parseInt((String) parts.get(2)));
            // DAY_OF_WEEK is 1 to 7; the clamp below only guards the array index.
            int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (index < 0) {
                index = 0;
            }
            dayLabel = this.weekdayNames[index];
        }
        textView.setText(dayLabel);
        // Show the date with its first five characters (the year part) removed
        TextView dateView = binding.forecastTimeTv;
        String fxDate = daily.getFxDate();
        // start is 0 and end is 5, so the first two branches never run and characters 0 to 4 are
        // dropped: "YYYY-MM-DD" becomes "MM-DD". A date shorter than five characters throws here.
        IntRange range = new IntRange(0, 4);
        int start = range.getStart().intValue();
        int end = range.getEndInclusive().intValue() + 1;
        if (end < start) {
            throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
        } else if (end == start) {
            dateView.setText((fxDate.subSequence(0, fxDate.length())).toString());
        } else {
            StringBuilder sb = new StringBuilder(fxDate.length() - (end - start));
            sb.append(fxDate, 0, start);
            sb.append(fxDate, end, fxDate.length());
            dateView.setText(sb.toString());
        }
        binding.forecastWeathertextDay.setText(daily.getTextDay());
        PluginImageView iconDay = binding.forecastIconDay;
        iconDay.setImageResourceName(daily.getIconDay());
        PluginImageView iconNight = binding.forecastIconNight;
        iconNight.setImageResourceName(daily.getIconNight());
        TextView textNight = binding.forecastWeathertextNight;
        textNight.setText(daily.getTextNight());
        TextView windDirection = binding.windDirection;
        windDirection.setText(daily.getWindDirDay());
        TextView windSpeed = binding.windSpeed;
        StringBuilder sb2 = new StringBuilder();
        // The day's wind scale, followed by the "级" unit.
        sb2.append(daily.getWindScaleDay());
        sb2.append("级");
        windSpeed.setText(sb2.toString());
        // Feed the temperature chart with this day and its neighbours
        TempChart tempChart = binding.forecastTempChart;
        int rangeMin = this.rangeMin;
        int rangeMax = this.rangeMax;
        // The neighbouring days let a row's chart relate to the rows beside it; the first row gets
        // a null previous day and the last row a null next day.
        Daily prev = position == 0 ? null : this.dailyList.get(position - 1);
        Daily next = position == this.dailyList.size() - 1 ? null : this.dailyList.get(position + 1);
        // rangeMax is stored on the chart, while rangeMin only enters through tempRange below.
        tempChart.rangeMax = rangeMax;
        // Both temperatures must be whole-number strings, or parseInt throws. They stay as parsed,
        // and only the labels below are converted.
        tempChart.tempMin = Integer.parseInt(daily.getTempMin());
        tempChart.tempMax = Integer.parseInt(daily.getTempMax());
        tempChart.previousDaily = prev;
        tempChart.nextDaily = next;
        // Fahrenheit is used only when the global unit equals the HUA tag; any other value,
        // including null, gives Celsius labels.
        if (Objects.equals(AppConstants.temperatureUnit, TempUnit.HUA.INSTANCE.getTag())) {
            long minFahrenheit = TemperatureKt.toFahrenheit(String.valueOf(tempChart.tempMin));
            long maxFahrenheit = TemperatureKt.toFahrenheit(String.valueOf(tempChart.tempMax));
            tempChart.tempMinText = minFahrenheit + "°F";
            tempChart.tempMaxText = maxFahrenheit + "°F";
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(tempChart.tempMin);
            sb3.append("°C");
            tempChart.tempMinText = sb3.toString();
            StringBuilder sb4 = new StringBuilder();
            sb4.append(tempChart.tempMax);
            sb4.append("°C");
            tempChart.tempMaxText = sb4.toString();
        }
        // Measured with the chart's own paint so the width matches the text as the chart draws it.
        tempChart.tempMinTextWidth = (int) tempChart.textPaint.measureText(tempChart.tempMinText);
        tempChart.textPaint.measureText(tempChart.tempMaxText);
        // Example: rangeMax 30 and rangeMin 10 give tempRange 20; with chartHeight 200 that is 10
        // pixels per degree. While chartHeight is 0, heightPerDegree keeps its earlier value.
        tempChart.tempRange = rangeMax - rangeMin;
        if (tempChart.chartHeight != 0) {
            tempChart.heightPerDegree = ((float) tempChart.chartHeight) / ((float) tempChart.tempRange);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's. attachToRoot is false because
        // RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_forecast15, parent, false);
        // The nine required views are checked in this order, and missingId keeps the ID of the
        // current lookup so the exception names the first one missing.
        int missingId = R.id.forecast_icon_day;
        PluginImageView pluginImageView = (PluginImageView) inflate.findViewById(missingId);
        if (pluginImageView != null) {
            missingId = R.id.forecast_icon_night;
            PluginImageView pluginImageView2 = (PluginImageView) inflate.findViewById(missingId);
            if (pluginImageView2 != null) {
                missingId = R.id.forecast_temp_chart;
                TempChart tempChart = (TempChart) inflate.findViewById(missingId);
                if (tempChart != null) {
                    missingId = R.id.forecast_time_tv;
                    TextView textView = (TextView) inflate.findViewById(missingId);
                    if (textView != null) {
                        missingId = R.id.forecast_weathertext_day;
                        TextView textView2 = (TextView) inflate.findViewById(missingId);
                        if (textView2 != null) {
                            missingId = R.id.forecast_weathertext_night;
                            TextView textView3 = (TextView) inflate.findViewById(missingId);
                            if (textView3 != null) {
                                missingId = R.id.forecast_weekday_tv;
                                TextView textView4 = (TextView) inflate.findViewById(missingId);
                                if (textView4 != null) {
                                    missingId = R.id.wind_direction;
                                    TextView textView5 = (TextView) inflate.findViewById(missingId);
                                    if (textView5 != null) {
                                        missingId = R.id.wind_speed;
                                        TextView textView6 = (TextView) inflate.findViewById(missingId);
                                        if (textView6 != null) {
                                            // The layout's root view must be a LinearLayout, or
                                            // this cast throws.
                                            LinearLayout rootView = (LinearLayout) inflate;
                                            ItemForecast15Binding binding = new ItemForecast15Binding(rootView, pluginImageView, pluginImageView2, tempChart, textView, textView2, textView3, textView4, textView5, textView6);
                                            return new ViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
