/*
 * Applies each new Air reading to the weather screen. On API 23 and later it writes the AQI and
 * category into cityText and tints that view's compound drawables by AQI band; on older versions
 * it hides cityText. It then sets the AirConditionView gauge to the value, recomputes its label
 * offsets, colours its progress paint by the same band and redraws it. Last, it fills the six
 * pollutant text fields. Everything is written through the fragment's binding and
 * airQualityBinding, and airQualityBinding must already be set when the first value arrives.
 */
package app.ui.listener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Air;
import com.valvovio.dsgsdfgdfgh.databinding.FragmentWeatherBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutAirQualityBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.dsgsdfgdfgh.view.AirConditionView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AirQualityObserver implements Observer {
    public final WeatherFragment fragment;

    public AirQualityObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment fragment = this.fragment;
        Air it = (Air) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Below API 23 the text and tint steps are skipped and cityText is hidden. The gauge and
        // pollutant fields below are still filled.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            ((FragmentWeatherBinding) fragment.binding).cityText.setText(fragment.getString(R.string.air_quality_text, it.getAqi(), it.getCategory()));
            TextView textView = ((FragmentWeatherBinding) fragment.binding).cityText;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String aqi = it.getAqi();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(aqi, "aqi");
            // The AQI arrives as a string. parseInt throws NumberFormatException if it is not a
            // plain integer, which aborts the whole update.
            int air = Integer.parseInt(aqi);
            // AQI band 1..6 selects the matching color_air_leaf_ color
            int colorString;
            // Each bound is an inclusive upper limit: 50 gives band 1, 51 gives band 2, 120 gives
            // band 3, and anything above 300, from 301 on, gives band 6.
            if (air <= 50) {
                colorString = 1;
            } else if (air <= 100) {
                colorString = 2;
            } else if (air <= 150) {
                colorString = 3;
            } else if (air <= 200) {
                colorString = 4;
            } else if (air <= 300) {
                colorString = 5;
            } else {
                colorString = 6;
            }
            // The colour is looked up by resource name at runtime, so band 3 looks up
            // color_air_leaf_3. An unknown name yields id 0, and getColor then throws
            // Resources.NotFoundException.
            int colorId = context.getResources().getIdentifier("color_air_leaf_" + colorString, "color", context.getPackageName());
            // The tint applies to the compound drawables of cityText, not to its text colour.
            TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(context.getResources().getColor(colorId)));
            ((FragmentWeatherBinding) fragment.binding).cityText.setVisibility(View.VISIBLE);
        } else {
            ((FragmentWeatherBinding) fragment.binding).cityText.setVisibility(View.GONE);
        }
        // A null airQualityBinding here, or at any later read, ends in
        // UninitializedPropertyAccessException naming that property.
        LayoutAirQualityBinding layoutAirQualityBinding = fragment.airQualityBinding;
        if (layoutAirQualityBinding != null) {
            AirConditionView airConditionView = layoutAirQualityBinding.airConditionView;
            int aqiValue = Integer.parseInt(it.getAqi());
            String category = it.getCategory();
            Objects.requireNonNull(airConditionView);
            Intrinsics.checkNotNullParameter(category, "condition");
            airConditionView.aqi = aqiValue;
            // The gauge sweep scales AQI 0..500 onto 0..300: 100 gives 60, 250 gives 150 and 500
            // gives 300. Values above 500 go past 300.
            airConditionView.angle = aqiValue * 300 / 500.0f;
            airConditionView.condition = category;
            // Both offsets are set to minus half the measured width of the new number and category
            // text, measured with the view's own paints.
            airConditionView.numX = -airConditionView.getNumPaint().measureText(String.valueOf(aqiValue)) / 2.0f;
            airConditionView.textX = -airConditionView.getRangePaint().measureText(category) / 2.0f;
            Paint progressPaint = airConditionView.getProgressPaint();
            Context viewContext = airConditionView.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "context");
            String aqiText = String.valueOf(aqiValue);
            Intrinsics.checkNotNullParameter(viewContext, "context");
            Intrinsics.checkNotNullParameter(aqiText, "aqi");
            // The value is turned back into a string and parsed again, so this gives the same band
            // the cityText tint used for the same AQI.
            int parsedAqi = Integer.parseInt(aqiText);
            int colorString;
            if (parsedAqi <= 50) {
                colorString = 1;
            } else if (parsedAqi <= 100) {
                colorString = 2;
            } else if (parsedAqi <= 150) {
                colorString = 3;
            } else if (parsedAqi <= 200) {
                colorString = 4;
            } else if (parsedAqi <= 300) {
                colorString = 5;
            } else {
                colorString = 6;
            }
            progressPaint.setColor(viewContext.getResources().getColor(viewContext.getResources().getIdentifier("color_air_leaf_" + colorString, "color", viewContext.getPackageName())));
            // invalidate schedules a redraw so the new angle, texts and colour appear. The fields
            // above are plain assignments.
            airConditionView.invalidate();
            LayoutAirQualityBinding layoutAirQualityBinding2 = fragment.airQualityBinding;
            if (layoutAirQualityBinding2 != null) {
                // Pollutant strings are shown as received, with no units or formatting added.
                layoutAirQualityBinding2.pm2p5Text.setText(it.getPm2p5());
                LayoutAirQualityBinding layoutAirQualityBinding3 = fragment.airQualityBinding;
                if (layoutAirQualityBinding3 != null) {
                    layoutAirQualityBinding3.so2Text.setText(it.getSo2());
                    LayoutAirQualityBinding layoutAirQualityBinding4 = fragment.airQualityBinding;
                    if (layoutAirQualityBinding4 != null) {
                        layoutAirQualityBinding4.coText.setText(it.getCo());
                        LayoutAirQualityBinding layoutAirQualityBinding5 = fragment.airQualityBinding;
                        if (layoutAirQualityBinding5 != null) {
                            layoutAirQualityBinding5.pm10Text.setText(it.getPm10());
                            LayoutAirQualityBinding layoutAirQualityBinding6 = fragment.airQualityBinding;
                            if (layoutAirQualityBinding6 != null) {
                                layoutAirQualityBinding6.no2Text.setText(it.getNo2());
                                LayoutAirQualityBinding layoutAirQualityBinding7 = fragment.airQualityBinding;
                                if (layoutAirQualityBinding7 != null) {
                                    layoutAirQualityBinding7.o3Text.setText(it.getO3());
                                    // Returning here is the only normal exit; every other path
                                    // throws.
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("airQualityBinding");
        throw null;
    }
}
