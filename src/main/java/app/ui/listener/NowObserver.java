/*
 * Applies the current-weather reading to the weather screen. It stores the icon and temperature on
 * the fragment and queues ShowWeatherNowJob for when the fragment is resumed. It then sets the
 * condition text, reveals the update-time text, refreshes the background, and fills the humidity,
 * wind and pressure fields.
 */
package app.ui.listener;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.Now;
import com.valvovio.dsgsdfgdfgh.databinding.FragmentWeatherBinding;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutTodayBriefInfoBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NowObserver implements Observer {
    public final WeatherFragment fragment;

    public NowObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment fragment = this.fragment;
        Now it = (Now) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "now");
        // These two fragment fields are overwritten on every update, before the job and
        // refreshBackground are started.
        fragment.icon = it.getIcon();
        fragment.temp = it.getTemp();
        // launchWhenResumed runs the job on the fragment's lifecycle scope only while the fragment
        // is at least RESUMED, suspending it otherwise. The lines below do not wait for it.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new ShowWeatherNowJob(fragment, it, null));
        ((FragmentWeatherBinding) fragment.binding).conditionText.setText(it.getText());
        ((FragmentWeatherBinding) fragment.binding).updateTimeText.setVisibility(View.VISIBLE);
        fragment.refreshBackground();
        LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding = fragment.todayBriefInfoBinding;
        if (layoutTodayBriefInfoBinding != null) {
            // Units are appended to the raw strings: humidity 65 shows as 65%, and pressure 1013
            // as 1013hpa. Wind joins direction and scale before the 级 suffix.
            layoutTodayBriefInfoBinding.humidityText.setText(it.getHumidity() + "%");
            LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding2 = fragment.todayBriefInfoBinding;
            if (layoutTodayBriefInfoBinding2 != null) {
                layoutTodayBriefInfoBinding2.windText.setText(it.getWindDir() + it.getWindScale() + "级");
                LayoutTodayBriefInfoBinding layoutTodayBriefInfoBinding3 = fragment.todayBriefInfoBinding;
                if (layoutTodayBriefInfoBinding3 != null) {
                    layoutTodayBriefInfoBinding3.pressureText.setText(it.getPressure() + "hpa");
                    // Normal exit. A null todayBriefInfoBinding at any of the three reads throws
                    // UninitializedPropertyAccessException.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("todayBriefInfoBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("todayBriefInfoBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("todayBriefInfoBinding");
        throw null;
    }
}
