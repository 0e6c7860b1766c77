/*
 * Applies a new daily forecast list to WeatherFragment. The first day is taken as today, and its
 * sunrise, sunset, moonrise and moonset go with the current time to the sun and moon views. It
 * then shows the moon phase and replaces the fragment's forecast list. Finally it refreshes both
 * adapters, passing the overall temperature range to the forecast adapter.
 */
package app.ui.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.adapter.Forecast15dAdapter;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutSunMoonBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.dsgsdfgdfgh.view.skyview.SunView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DailyForecastObserver implements Observer {

    public final WeatherFragment fragment;

    public DailyForecastObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }


/**
 * The list must be non-empty and hold integer temperature strings: get(0) throws on an empty list,
 * and parseInt throws NumberFormatException on anything else.
 */
@Override
    public final void onChanged(final Object t) {
        WeatherFragment fragment = this.fragment;
        List it = (List) t;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // Current time as HH:mm in the default time zone, given to both the sun and moon views.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String curTimeString = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(curTimeString, "simpleDateFormat.format(date)");

        fragment.today = (Daily) it.get(0);

        LayoutSunMoonBinding layoutSunMoonBinding = fragment.sunMoonBinding;
        String moonPhase = null;
        // sunMoonBinding must be set before data arrives; otherwise the end of the method throws
        // an uninitialized-property exception.
        if(layoutSunMoonBinding!=null) {
            SunView sunView = layoutSunMoonBinding.sunView;
            String sunrise = fragment.today == null ? null : fragment.today.getSunrise();
            String sunset = fragment.today == null ? null : fragment.today.getSunset();

            sunView.setTimes(sunrise, sunset, curTimeString);
            SunView moonView = fragment.sunMoonBinding.moonView;
            String moonrise = fragment.today == null ? null : fragment.today.getMoonrise();
            String moonset = fragment.today == null ? null : fragment.today.getMoonset();

                moonView.setTimes(moonrise, moonset, curTimeString);

                TextView moonPhaseText = fragment.sunMoonBinding.tvMoonPhase;
                Daily today = fragment.today;
                if (today != null) {
                    moonPhase = today.getMoonPhase();
                }
                moonPhaseText.setText(moonPhase);
                // Refilled in place, so the list object itself stays the same for anything that
                // holds it.
                fragment.getForecastList().clear();
                fragment.getForecastList().addAll(it);

                RecyclerView.Adapter adapter = fragment.recyclerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Seeded from the first day. The loop also visits that day, so the seed never
                // changes the result but gives valid starting values.
                Daily today2 = (Daily) it.get(0);
                int min = Integer.parseInt(today2.getTempMin());
                int max = Integer.parseInt(today2.getTempMax());

                // Overall temperature range across all forecast days
                Iterator it2 = fragment.getForecastList().iterator();
                // Example: tempMin 18, 15, 20 and tempMax 27, 30, 25 give rangeMin 15 and rangeMax
                // 30.
                boolean hasNextandUpdate = it2.hasNext();
                while (hasNextandUpdate) {
                    Daily daily = (Daily) it2.next();
                    min = Math.min(Integer.parseInt(daily.getTempMin()), min);
                    max = Math.max(Integer.parseInt(daily.getTempMax()), max);
                    hasNextandUpdate = it2.hasNext();
                }

                // The range is written before notifyDataSetChanged so that rebound rows use the
                // new bounds.
                Forecast15dAdapter adapter2 = fragment.forecastAdapter;
                if (adapter2 != null) {
                    adapter2.rangeMin = min;
                    adapter2.rangeMax = max;
                    adapter2.notifyDataSetChanged();
                }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sunMoonBinding");
        throw null;
    }
}
