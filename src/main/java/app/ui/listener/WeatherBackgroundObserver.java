/*
 * Observer of the current weather code on the home screen. When the code differs from
 * HomeActivity.weatherCode, it stores the new code, picks a day or night background drawable from
 * the classified code and cross-fades ivBg to it, then builds an animated effect drawable for the
 * same class and swaps it into ivBingBackground. Background and effect both go through
 * TemperatureKt.classifyWeatherCode but use different day rules and group the class value
 * differently. A repeated code skips all of this, so nothing is redrawn.
 */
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

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityMainBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

import java.util.Calendar;
import java.util.Objects;


import app.util.LogUtils;

public final class WeatherBackgroundObserver implements Observer {
    public final HomeActivity activity;

    public WeatherBackgroundObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeActivity activity = this.activity;
        String code = (String) obj;
        // Objects.equals makes the first emission compare against a null stored code, so it
        // redraws unless the new value is null too.
        if (!Objects.equals(activity.weatherCode, code)) {
            activity.weatherCode = code;
            // parseInt throws NumberFormatException for a non-numeric or null code, and by then
            // weatherCode already holds the new value.
            int weatherCode = Integer.parseInt(code);
            int backgroundId;
            int identifier;
            if (WeatherIconsKt.isDaytime()) {
                int type = TemperatureKt.classifyWeatherCode(weatherCode);
                // Class values above 10 are reduced to their tens digit: 42 gives bg_4_d and 61
                // gives bg_6_d, while 3 stays bg_3_d and 10 stays bg_10_d.
                String name = "bg_" + (type > 10 ? type / 10 : type) + "_d";
                // bg_0_d is the default kept when no drawable with the built name exists.
                backgroundId = R.drawable.bg_0_d;
                try {
                    identifier = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                    // getIdentifier returns 0 for an unknown name, so only a found resource
                    // replaces the default.
                    if (identifier != 0) {
                        backgroundId = identifier;
                    }
                } catch (Exception e) {
                    LogUtils.e("\u83b7\u53d6\u8d44\u6e90\u5931\u8d25\uff1a" + name);
                }
            } else {
                int type = TemperatureKt.classifyWeatherCode(weatherCode);
                String name = "bg_" + (type > 10 ? type / 10 : type) + "_n";
                // Night mirrors the day path with the _n suffix and bg_0_n as the default; for
                // example, class 42 at night gives bg_4_n.
                backgroundId = R.drawable.bg_0_n;
                try {
                    identifier = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                    if (identifier != 0) {
                        backgroundId = identifier;
                    }
                } catch (Exception e) {
                    LogUtils.e("\u83b7\u53d6\u8d44\u6e90\u5931\u8d25\uff1a" + name);
                }
            }
            // cross-fade from the current background to the new one
            Drawable originDrawable = ((ActivityMainBinding) activity.binding).ivBg.getDrawable();
            // Layer 0 is whatever ivBg shows now and layer 1 is the new background, so the fade
            // runs from old to new.
            Drawable targetDrawable = activity.getResources().getDrawable(backgroundId);
            Drawable[] layers = new Drawable[2];
            layers[0] = originDrawable;
            layers[1] = targetDrawable;
            TransitionDrawable transition = new TransitionDrawable(layers);
            ((ActivityMainBinding) activity.binding).ivBg.setImageDrawable(transition);
            // With cross-fade on, the old layer fades out while the new one fades in over 1000 ms;
            // without it, the new layer would only fade in over an opaque old one.
            transition.setCrossFadeEnabled(true);
            transition.startTransition(1000);

            // The effect reads its resources through activity.context rather than through the
            // activity itself.
            Context context = activity.context;
            int effectCode = Integer.parseInt(code);
            // The effect uses its own day rule, 07:00 up to 17:59, not WeatherIconsKt.isDaytime(), so
            // background and effect can disagree near the edges.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Example: 17:59 gives hour 17, which is day; 18:00 and 06:59 give night.
            boolean isDay = 7 <= hour && hour < 18;
            int type = TemperatureKt.classifyWeatherCode(effectCode);
            Drawable effect;
            // Classes 40, 42 and 61 are tested before the switch; each maps to background group 4
            // or 6, yet gets its own effect: 40 a RainDrawable with 0 and four drops from small to
            // extra-large, 42 one with 2 and drops from medium to 2xl, 61 a SnowFlowerDrawable.
            if (type != 40) {
                if (type != 42) {
                    if (type != 61) {
                        switch (type) {
                            // Class 1 shows the sun by day and the moon by night.
                            case 1:
                                if (isDay) {
                                    effect = new SunDrawable(context.getResources().getDrawable(R.drawable.sun_icon));
                                    break;
                                }
                                effect = new NightMoonDrawable(context.getResources().getDrawable(R.drawable.bg_fine_night_moon));
                                break;
                            // Class 2 uses four day cloud images by day and three at night; the
                            // night set reuses cloudy_day_1.
                            case 2:
                                if (isDay) {
                                    Drawable[] clouds = {context.getResources().getDrawable(R.drawable.cloudy_day_1),
                                            context.getResources().getDrawable(R.drawable.cloudy_day_2),
                                            context.getResources().getDrawable(R.drawable.cloudy_day_3),
                                            context.getResources().getDrawable(R.drawable.cloudy_day_4)};
                                    effect = new CloudDrawable(clouds);
                                    break;
                                }
                                Drawable[] clouds = {context.getResources().getDrawable(R.drawable.cloudy_day_1),
                                        context.getResources().getDrawable(R.drawable.cloudy_night1),
                                        context.getResources().getDrawable(R.drawable.cloudy_night2)};
                                effect = new CloudDrawable(clouds);
                                break;
                            case 3: {
                                Drawable[] fog = {context.getResources().getDrawable(R.drawable.fog_cloud_1),
                                        context.getResources().getDrawable(R.drawable.fog_cloud_2)};
                                effect = new CloudDrawable(fog);
                                break;
                            }
                            // Class 4 rain passes 1 as the first argument, between the 0 of class
                            // 40 and the 2 of class 42.
                            case 4: {
                                Drawable[] drops = {context.getResources().getDrawable(R.drawable.raindrop_s),
                                        context.getResources().getDrawable(R.drawable.raindrop_m),
                                        context.getResources().getDrawable(R.drawable.raindrop_l),
                                        context.getResources().getDrawable(R.drawable.raindrop_xl)};
                                effect = new RainDrawable(1, drops);
                                break;
                            }
                            case 5: {
                                Drawable lightning1 = context.getResources().getDrawable(R.drawable.lightning_1);
                                Drawable lightning2 = context.getResources().getDrawable(R.drawable.lightning_2);
                                effect = new LightningDrawable(lightning1, lightning2);
                                break;
                            }
                            // Class 6 draws six snowflake sizes from tiny to xxl.
                            case 6: {
                                Drawable[] flakes = {context.getResources().getDrawable(R.drawable.snowflake_tiny),
                                        context.getResources().getDrawable(R.drawable.snowflake_s),
                                        context.getResources().getDrawable(R.drawable.snowflake_m),
                                        context.getResources().getDrawable(R.drawable.snowflake_l),
                                        context.getResources().getDrawable(R.drawable.snowflake_xl),
                                        context.getResources().getDrawable(R.drawable.snowflake_xxl)};
                                effect = new SnowflakeDrawable(0, flakes);
                                break;
                            }
                            // Any other class, such as 10 or 41, leaves effect null, which clears
                            // ivBingBackground below.
                            default:
                                effect = null;
                                break;
                        }
                    } else {
                        Drawable[] flowers = {context.getResources().getDrawable(R.drawable.snow_flower_22),
                                context.getResources().getDrawable(R.drawable.snow_flower_24)};
                        effect = new SnowFlowerDrawable(0, flowers);
                    }
                } else {
                    Drawable[] drops = {context.getResources().getDrawable(R.drawable.raindrop_m),
                            context.getResources().getDrawable(R.drawable.raindrop_l),
                            context.getResources().getDrawable(R.drawable.raindrop_xl),
                            context.getResources().getDrawable(R.drawable.raindrop_2xl)};
                    effect = new RainDrawable(2, drops);
                }
            } else {
                Drawable[] drops = {context.getResources().getDrawable(R.drawable.raindrop_s),
                        context.getResources().getDrawable(R.drawable.raindrop_m),
                        context.getResources().getDrawable(R.drawable.raindrop_l),
                        context.getResources().getDrawable(R.drawable.raindrop_xl)};
                effect = new RainDrawable(0, drops);
            }
            // The effect replaced stops animating; HomeActivity starts and stops only the one shown.
            Drawable oldEffect = ((ActivityMainBinding) activity.binding).ivBingBackground.getDrawable();
            // Only an Animatable drawable can be stopped; a null old effect fails the instanceof
            // test and is skipped.
            if (oldEffect instanceof Animatable) {
                ((Animatable) oldEffect).stop();
            }
            ((ActivityMainBinding) activity.binding).ivBingBackground.setImageDrawable(effect);
        }
    }
}
