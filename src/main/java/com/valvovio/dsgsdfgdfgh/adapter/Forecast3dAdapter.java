/*
 * Shows at most the first three forecast days as rows. Each row has a temperature range in the
 * chosen unit, the weather text (day and night joined when they differ), a today, tomorrow or
 * day-after label, and an icon. Only the first row picks its icon by the current time of day; the
 * other rows always use the day icon. Labels come from string resources through the stored
 * context.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.ItemForecastBinding;
import com.valvovio.dsgsdfgdfgh.view.plugin.PluginImageView;

import app.core.support.AppConstants;
import app.weather.TemperatureKt;
import app.weather.WeatherIconsKt;

import java.util.List;
import java.util.Objects;


public final class Forecast3dAdapter extends RecyclerView.Adapter<Forecast3dAdapter.ViewHolder> {
    public final Context context;
    /**
     * Kept by reference; rows beyond the third are never shown, because getItemCount caps the
     * count at three.
     */
    public final List<Daily> dailyList;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemForecastBinding binding;

        public ViewHolder(ItemForecastBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public Forecast3dAdapter(Context context, List<Daily> datas) {
        this.context = context;
        this.dailyList = datas;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder viewHolder = holder;
        Daily daily = this.dailyList.get(position);
        // When the global unit equals the HUA tag, both raw temperature strings are converted
        // before joining; otherwise they are shown as given, with a °C suffix.
        if (Objects.equals(AppConstants.temperatureUnit, TempUnit.HUA.INSTANCE.getTag())) {
            viewHolder.binding.tempRange.setText(TemperatureKt.toFahrenheit(daily.getTempMin()) + "~" + TemperatureKt.toFahrenheit(daily.getTempMax()) + "°F");
        } else {
            viewHolder.binding.tempRange.setText(daily.getTempMin() + "~" + daily.getTempMax() + "°C");
        }
        String textDay = daily.getTextDay();
        String textNight = daily.getTextNight();
        // Equal day and night texts appear once; different ones are joined by one fixed character,
        // day text first.
        if (!Objects.equals(daily.getTextDay(), daily.getTextNight())) {
            textDay = textDay + (char) 36716 + textNight;
        }
        viewHolder.binding.weatherText.setText(textDay);
        // getItemCount allows at most three rows, so the last branch only ever serves position 2.
        if (0 == position) {
            viewHolder.binding.forecastWeekdayTv.setText(this.context.getString(R.string.today));
            // Only today's row follows the clock; a forecast for a later day has no current time
            // to match, so it uses its day icon.
            if (WeatherIconsKt.isDaytime()) {
                viewHolder.binding.forecastIcon.setImageResourceName(daily.getIconDay());
            } else {
                viewHolder.binding.forecastIcon.setImageResourceName(daily.getIconNight());
            }
        } else if (1 == position) {
            viewHolder.binding.forecastWeekdayTv.setText(this.context.getString(R.string.tomorrow));
            viewHolder.binding.forecastIcon.setImageResourceName(daily.getIconDay());
        } else {
            viewHolder.binding.forecastWeekdayTv.setText(this.context.getString(R.string.day_after_tomorrow));
            viewHolder.binding.forecastIcon.setImageResourceName(daily.getIconDay());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_forecast, parent, false);
        // The four required views are checked in turn, and missingId keeps the ID of the current
        // lookup so the exception names the first one missing.
        int missingId = R.id.forecast_icon;
        PluginImageView pluginImageView = (PluginImageView) inflate.findViewById(missingId);
        if (pluginImageView != null) {
            missingId = R.id.weather_text;
            TextView textView = (TextView) inflate.findViewById(missingId);
            if (textView != null) {
                missingId = R.id.temp_range;
                TextView textView2 = (TextView) inflate.findViewById(missingId);
                if (textView2 != null) {
                    missingId = R.id.forecast_weekday_tv;
                    TextView textView3 = (TextView) inflate.findViewById(missingId);
                    if (textView3 != null) {
                        // The layout's root view must be a ConstraintLayout, or this cast throws.
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        ItemForecastBinding binding = new ItemForecastBinding(rootView, pluginImageView, textView, textView2, textView3);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a findViewById returned null; getResourceName gives the resource name
        // of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // At most 3 rows; fewer while the forecast has fewer days (none before it has loaded).
        return Math.min(3, this.dailyList.size());
    }
}
