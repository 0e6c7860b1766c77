/*
 * Fills six life-indicator text fields from the daily list of a LifeIndicator, taking each field's
 * text from the category at a fixed list position. Every write goes through the fragment's
 * lifeIndicatorBinding, which is read again before each write and must already be set.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.LifeIndicator;
import com.valvovio.dsgsdfgdfgh.bean.LifeIndicatorDaily;
import com.valvovio.dsgsdfgdfgh.databinding.LayoutLifeIndicatorBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LifeIndicatorObserver implements Observer {
    public final WeatherFragment fragment;

    public LifeIndicatorObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment fragment = this.fragment;
        LifeIndicator it = (LifeIndicator) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The positions are fixed: 0 sport, 1 comfort, 2 travel, 3 car wash, 4 clothes and 5 flu.
        // Entries past index 5 are ignored.
        List<LifeIndicatorDaily> items = it.getDaily();
        LayoutLifeIndicatorBinding layoutLifeIndicatorBinding = fragment.lifeIndicatorBinding;
        // A null binding at any of the six reads throws UninitializedPropertyAccessException
        // naming lifeIndicatorBinding.
        if (layoutLifeIndicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
            throw null;
        } else {
            // The list needs at least six entries. Fields are written in the order 0, 2, 3, 4, 1,
            // 5, so a three-entry list sets sport and travel and then throws
            // IndexOutOfBoundsException at index 3, leaving the other four fields unchanged.
            layoutLifeIndicatorBinding.sportText.setText(items.get(0).getCategory());
            LayoutLifeIndicatorBinding layoutLifeIndicatorBinding2 = fragment.lifeIndicatorBinding;
            if (layoutLifeIndicatorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
                throw null;
            } else {
                layoutLifeIndicatorBinding2.travelText.setText(items.get(2).getCategory());
                LayoutLifeIndicatorBinding layoutLifeIndicatorBinding3 = fragment.lifeIndicatorBinding;
                if (layoutLifeIndicatorBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
                    throw null;
                } else {
                    layoutLifeIndicatorBinding3.carWashText.setText(items.get(3).getCategory());
                    LayoutLifeIndicatorBinding layoutLifeIndicatorBinding4 = fragment.lifeIndicatorBinding;
                    if (layoutLifeIndicatorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
                        throw null;
                    } else {
                        layoutLifeIndicatorBinding4.clothesText.setText(items.get(4).getCategory());
                        LayoutLifeIndicatorBinding layoutLifeIndicatorBinding5 = fragment.lifeIndicatorBinding;
                        if (layoutLifeIndicatorBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
                            throw null;
                        } else {
                            // Comfort is taken from index 1 only after the four fields above
                            // succeed, even though it is the second entry.
                            layoutLifeIndicatorBinding5.comfortText.setText(items.get(1).getCategory());
                            LayoutLifeIndicatorBinding layoutLifeIndicatorBinding6 = fragment.lifeIndicatorBinding;
                            if (layoutLifeIndicatorBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lifeIndicatorBinding");
                                throw null;
                            } else {
                                // This is the last write; nothing is returned and nothing else on
                                // the fragment changes.
                                layoutLifeIndicatorBinding6.fluText.setText(items.get(5).getCategory());
                            }
                        }
                    }
                }
            }
        }
    }
}
