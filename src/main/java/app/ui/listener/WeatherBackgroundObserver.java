package app.ui.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import androidx.lifecycle.Observer;

import app.effects.cloud.CloudDrawable;
import app.effects.cloud.LightningDrawable;
import app.effects.cloud.NightMoonDrawable;
import app.effects.cloud.RainDrawable;
import app.effects.cloud.SnowFlowerDrawable;
import app.effects.cloud.SnowflakeDrawable;
import app.effects.cloud.SunDrawable;
import app.weather.TemperatureKt;
import app.weather.WeatherIconsKt;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityMainBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import app.util.LogUtils;

/**
 * Observes the weather code for the home screen and swaps both the background image and the
 * animated effect layer.
 */
public final class WeatherBackgroundObserver implements Observer {
    public final HomeActivity activity;

    public WeatherBackgroundObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeActivity activity = this.activity;
        String code = (String) obj;
        // Skips all work when the code is unchanged, so repeated posts of the same value do not
        // restart the cross-fade.
        if (!Intrinsics.areEqual(activity.weatherCode, code)) {
            activity.weatherCode = code;
            // parseInt throws NumberFormatException on null or non-numeric codes; nothing here
            // catches it.
            int weatherCode = Integer.parseInt(code);
            int backgroundId;
            int identifier;
            if (WeatherIconsKt.isDaytime()) {
                int type = TemperatureKt.classifyWeatherCode(weatherCode);
                // Two-digit types collapse to their tens digit, e.g. type 42 gives "bg_4_d", type
                // 4 also gives "bg_4_d".
                String name = "bg_" + (type > 10 ? type / 10 : type) + "_d";
                // Fallback background used when no drawable matches the built name.
                backgroundId = 2131230809;
                try {
                    identifier = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                    // getIdentifier returns 0 for a missing resource, so the fallback id is kept
                    // in that case.
                    if (identifier != 0) {
                        backgroundId = identifier;
                    }
                } catch (Exception e) {
                    LogUtils.e(Intrinsics.stringPlus("\u83b7\u53d6\u8d44\u6e90\u5931\u8d25\uff1a", name));
                }
            } else {
                int type = TemperatureKt.classifyWeatherCode(weatherCode);
                // Same naming rule as the day branch with an "_n" suffix, e.g. type 61 gives
                // "bg_6_n".
                String name = "bg_" + (type > 10 ? type / 10 : type) + "_n";
                // Night fallback background when no matching drawable exists.
                backgroundId = 2131230810;
                try {
                    identifier = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                    if (identifier != 0) {
                        backgroundId = identifier;
                    }
                } catch (Exception e) {
                    LogUtils.e(Intrinsics.stringPlus("\u83b7\u53d6\u8d44\u6e90\u5931\u8d25\uff1a", name));
                }
            }
            // cross-fade from the current background to the new one
            Drawable originDrawable = ((ActivityMainBinding) activity.binding).ivBg.getDrawable();
            // The new background is loaded from the chosen resource id.
            Drawable targetDrawable = activity.getResources().getDrawable(backgroundId);
            Drawable[] layers = new Drawable[2];
            // Layer 0 is what is currently shown, so the fade starts from the existing image; on
            // first run it may be null.
            layers[0] = originDrawable;
            layers[1] = targetDrawable;
            TransitionDrawable transition = new TransitionDrawable(layers);
            ((ActivityMainBinding) activity.binding).ivBg.setImageDrawable(transition);
            // Cross-fade hides layer 0 while layer 1 appears instead of drawing the new image over
            // the old one.
            transition.setCrossFadeEnabled(true);
            // Fade lasts 1000 ms.
            transition.startTransition(1000);

            Context context = activity.context;
            int effectCode = Integer.parseInt(code);
            // The effect uses its own day rule, 07:00 up to 17:59, not WeatherIconsKt.isDaytime(), so
            // background and effect can disagree near the edges.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean isDay = 7 <= hour && hour < 18;
            int type = TemperatureKt.classifyWeatherCode(effectCode);
            Drawable effect;
            // Types 40, 42 and 61 get dedicated effects before the single-digit switch; other
            // two-digit types fall to default and clear the effect.
            if (type != 40) {
                if (type != 42) {
                    if (type != 61) {
                        switch (type) {
                            case 1:
                                if (isDay) {
                                    // R.drawable.sun_icon
                                    effect = new SunDrawable(context.getResources().getDrawable(2131231086));
                                    break;
                                }
                                // R.drawable.bg_fine_night_moon
                                effect = new NightMoonDrawable(context.getResources().getDrawable(2131230832));
                                break;
                            case 2:
                                if (isDay) {
                                    // R.drawable.cloudy_day_1 .. cloudy_day_4
                                    Drawable[] clouds = {context.getResources().getDrawable(2131230841),
                                            context.getResources().getDrawable(2131230842),
                                            context.getResources().getDrawable(2131230843),
                                            context.getResources().getDrawable(2131230844)};
                                    effect = new CloudDrawable(clouds);
                                    break;
                                }
                                // R.drawable.cloudy_day_1, cloudy_night1, cloudy_night2
                                Drawable[] clouds = {context.getResources().getDrawable(2131230841),
                                        context.getResources().getDrawable(2131230845),
                                        context.getResources().getDrawable(2131230846)};
                                effect = new CloudDrawable(clouds);
                                break;
                            case 3: {
                                // R.drawable.fog_cloud_1, fog_cloud_2
                                Drawable[] fog = {context.getResources().getDrawable(2131230858),
                                        context.getResources().getDrawable(2131230859)};
                                effect = new CloudDrawable(fog);
                                break;
                            }
                            case 4: {
                                // R.drawable.raindrop_s, raindrop_m, raindrop_l, raindrop_xl
                                Drawable[] drops = {context.getResources().getDrawable(2131231055),
                                        context.getResources().getDrawable(2131231054),
                                        context.getResources().getDrawable(2131231053),
                                        context.getResources().getDrawable(2131231056)};
                                // Rain intensity level 1 with the standard four drop sizes.
                                effect = new RainDrawable(1, drops);
                                break;
                            }
                            case 5: {
                                // R.drawable.lightning_1, lightning_2
                                Drawable lightning1 = context.getResources().getDrawable(2131231009);
                                Drawable lightning2 = context.getResources().getDrawable(2131231010);
                                effect = new LightningDrawable(lightning1, lightning2);
                                break;
                            }
                            case 6: {
                                // R.drawable.snowflake_tiny, snowflake_s, snowflake_m, snowflake_l, snowflake_xl, snowflake_xxl
                                Drawable[] flakes = {context.getResources().getDrawable(2131231083),
                                        context.getResources().getDrawable(2131231082),
                                        context.getResources().getDrawable(2131231081),
                                        context.getResources().getDrawable(2131231080),
                                        context.getResources().getDrawable(2131231084),
                                        context.getResources().getDrawable(2131231085)};
                                // Snowflakes use six drop sizes, listed smallest first.
                                effect = new SnowflakeDrawable(0, flakes);
                                break;
                            }
                            default:
                                // A null effect clears the effect view, so unknown types show only
                                // the background.
                                effect = null;
                                break;
                        }
                    } else {
                        // R.drawable.snow_flower_22, snow_flower_24
                        Drawable[] flowers = {context.getResources().getDrawable(2131231078),
                                context.getResources().getDrawable(2131231079)};
                        // Type 61 uses snow flowers instead of ordinary flakes.
                        effect = new SnowFlowerDrawable(0, flowers);
                    }
                } else {
                    // R.drawable.raindrop_m, raindrop_l, raindrop_xl, raindrop_2xl
                    Drawable[] drops = {context.getResources().getDrawable(2131231054),
                            context.getResources().getDrawable(2131231053),
                            context.getResources().getDrawable(2131231056),
                            context.getResources().getDrawable(2131231052)};
                    // Type 42 uses level 2 with a larger drop set, dropping the small drop and
                    // adding the 2xl one.
                    effect = new RainDrawable(2, drops);
                }
            } else {
                // R.drawable.raindrop_s, raindrop_m, raindrop_l, raindrop_xl
                Drawable[] drops = {context.getResources().getDrawable(2131231055),
                        context.getResources().getDrawable(2131231054),
                        context.getResources().getDrawable(2131231053),
                        context.getResources().getDrawable(2131231056)};
                // Type 40 uses level 0 with the standard four drop sizes.
                effect = new RainDrawable(0, drops);
            }
            // The effect replaced stops animating; HomeActivity starts and stops only the one shown.
            Drawable oldEffect = ((ActivityMainBinding) activity.binding).ivBingBackground.getDrawable();
            if (oldEffect instanceof Animatable) {
                ((Animatable) oldEffect).stop();
            }
            ((ActivityMainBinding) activity.binding).ivBingBackground.setImageDrawable(effect);
        }
    }
}
