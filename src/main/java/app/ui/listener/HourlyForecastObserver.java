/*
 * Turns an hourly forecast list into the hourly chart. It keeps at most the first 24 entries and
 * appends a day or night marker to each icon, based on the hour taken from its time string. It
 * then finds the lowest and highest temperature and hands the range, the entries and the
 * icon-change positions to the HourlyForecastView. Finally it writes the range as the chart title,
 * converted when the chosen unit is TempUnit.HUA. All view access goes through
 * forecastHourlyBinding, which must be set before the first update.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.Hourly;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutForecastHourlyBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.dsgsdfgdfgh.view.horizonview.HourlyForecastView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.core.support.AppConstants;
import app.weather.TemperatureKt;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyForecastObserver implements Observer {
    public final WeatherFragment fragment;

    public HourlyForecastObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment fragment = this.fragment;
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ArrayList hours = new ArrayList<Hourly>();
        // at most the first 24 hours are shown
        int lastIndex = 23;
        // A list of 23 or fewer entries ends at its own last index: 10 entries give lastIndex 9,
        // while 24 or more keep 23.
        if (it.size() <= 23) {
            lastIndex = it.size() - 1;
        }
        // An empty list gives lastIndex -1 and skips the loop, leaving hours empty. Reading the
        // first temperature below then throws IndexOutOfBoundsException.
        if (lastIndex >= 0) {
            int position = 0;
            while (true) {
                int nextPosition = position + 1;
                // The stored Hourly objects are the same objects as in the observed list, so the
                // icon change below also alters the entries in that list.
                hours.add(it.get(position));
                String icon = ((Hourly) hours.get(position)).getIcon();
                String fxTime = ((Hourly) hours.get(position)).getFxTime();
                // The hour is the two characters starting 11 places before the end of fxTime. A
                // shorter string throws StringIndexOutOfBoundsException, and non-digits throw
                // NumberFormatException.
                String substring = fxTime.substring(fxTime.length() - 11, fxTime.length() - 9);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                int hour = Integer.parseInt(substring);
                // hours 6..19 use the day icon, the rest the night icon
                if (6 <= hour && hour < 20) {
                    ((Hourly) hours.get(position)).setIcon(icon + "d");
                } else {
                    ((Hourly) hours.get(position)).setIcon(icon + "n");
                }
                if (position == lastIndex) {
                    break;
                }
                position = nextPosition;
            }
        }
        // Lowest and highest both start from the first entry and are widened by every entry; for
        // example, temperatures 18, 22 and 20 give 18 and 22.
        int lowestTemp = Integer.parseInt(((Hourly) hours.get(0)).getTemp());
        int highestTemp = lowestTemp;
        Iterator iterator = hours.iterator();
        while (iterator.hasNext()) {
            int tmp = Integer.parseInt(((Hourly) iterator.next()).getTemp());
            lowestTemp = Math.min(tmp, lowestTemp);
            highestTemp = Math.max(tmp, highestTemp);
        }
        LayoutForecastHourlyBinding layoutForecastHourlyBinding = fragment.forecastHourlyBinding;
        if (layoutForecastHourlyBinding != null) {
            layoutForecastHourlyBinding.hourlyForecastView.setHighestTemp(highestTemp);
            LayoutForecastHourlyBinding layoutForecastHourlyBinding2 = fragment.forecastHourlyBinding;
            if (layoutForecastHourlyBinding2 != null) {
                layoutForecastHourlyBinding2.hourlyForecastView.setLowestTemp(lowestTemp);
                // When all hours share one temperature, the view's lowest is lowered by one so it
                // gets a range of 1; for example, 20 and 20 become 19 and 20. The title still uses
                // the unadjusted local values.
                if (highestTemp == lowestTemp) {
                    LayoutForecastHourlyBinding layoutForecastHourlyBinding3 = fragment.forecastHourlyBinding;
                    if (layoutForecastHourlyBinding3 != null) {
                        layoutForecastHourlyBinding3.hourlyForecastView.setLowestTemp(lowestTemp - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forecastHourlyBinding");
                        throw null;
                    }
                }
                LayoutForecastHourlyBinding layoutForecastHourlyBinding4 = fragment.forecastHourlyBinding;
                if (layoutForecastHourlyBinding4 != null) {
                    HourlyForecastView hourlyForecastView = layoutForecastHourlyBinding4.hourlyForecastView;
                    ArrayList array = hours;
                    // The view keeps this very list, not a copy.
                    hourlyForecastView.hours = array;
                    int total = array.size();
                    // TOTAL is static, so this count is shared by every HourlyForecastView
                    // instance.
                    HourlyForecastView.TOTAL = total;
                    hourlyForecastView.iconChangeIndexes = new ArrayList<Integer>();
                    // remember where the icon changes, the last hour is always added afterwards
                    String icon2 = "";
                    int index = 0;
                    for (Object element : array) {
                        Hourly hourly = (Hourly) element;
                        // The search starts from an empty icon, so index 0 is recorded unless it
                        // is also the last index. For example, icons A, A, B, B give 0 and 2, then
                        // 3 from the final add.
                        if (!hourly.getIcon().equals(icon2) && index != total - 1) {
                            hourlyForecastView.iconChangeIndexes.add(Integer.valueOf(index));
                            icon2 = hourly.getIcon();
                        }
                        index++;
                    }
                    // With a single entry only this add runs, giving just index 0.
                    hourlyForecastView.iconChangeIndexes.add(Integer.valueOf(total - 1));
                    hourlyForecastView.invalidate();
                    String str;
                    // When temperatureUnit equals the tag of TempUnit.HUA, both ends go through
                    // toFahrenheit and get a °F label. Otherwise the raw values are shown with °C,
                    // for example 18 ~ 22°C.
                    if (Objects.equals(AppConstants.temperatureUnit, TempUnit.HUA.INSTANCE.getTag())) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(TemperatureKt.toFahrenheit(String.valueOf(lowestTemp)));
                        builder.append(" ~ ");
                        builder.append(TemperatureKt.toFahrenheit(String.valueOf(highestTemp)));
                        builder.append("°F");
                        str = builder.toString();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(lowestTemp);
                        builder.append(" ~ ");
                        builder.append(highestTemp);
                        builder.append("°C");
                        str = builder.toString();
                    }
                    LayoutForecastHourlyBinding layoutForecastHourlyBinding5 = fragment.forecastHourlyBinding;
                    if (layoutForecastHourlyBinding5 != null) {
                        layoutForecastHourlyBinding5.titleText.setText(str);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("forecastHourlyBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("forecastHourlyBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("forecastHourlyBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("forecastHourlyBinding");
            throw null;
        }
    }
}
