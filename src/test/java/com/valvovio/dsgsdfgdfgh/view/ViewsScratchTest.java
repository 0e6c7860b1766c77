package com.valvovio.dsgsdfgdfgh.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Daily;
import com.valvovio.dsgsdfgdfgh.bean.Hourly;
import com.valvovio.dsgsdfgdfgh.view.horizonview.HourlyForecastView;
import com.valvovio.dsgsdfgdfgh.view.titanic.TitanicTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.time.Duration;
import java.util.ArrayList;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)

public class ViewsScratchTest {
    Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    void draw(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getMeasuredWidth()), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        System.out.println("DREW " + v.getClass().getSimpleName() + " " + v.getMeasuredWidth() + "x" + v.getMeasuredHeight());
    }
    @Test public void all() {
        LayoutInflater inf = LayoutInflater.from(ctx);
        for (int id : new int[]{R.layout.fragment_weather, R.layout.layout_sun_moon, R.layout.item_forecast15, R.layout.layout_air_quality, R.layout.layout_forecast_hourly, R.layout.activity_login, R.layout.dialog_upgrade, R.layout.activity_city_manager, R.layout.item_city_manager}) {
            View v = inf.inflate(id, null);
            draw(v, 1080, 5000);
        }
        TempChart c = new TempChart(ctx, null);
        Daily a = new Daily(); a.setTempMax("30"); a.setTempMin("12");
        c.rangeMax = 32; c.tempRange = 22; c.tempMax = 28; c.tempMin = 14; c.tempMaxText = "28°C"; c.tempMinText = "14°C";
        c.previousDaily = a; c.nextDaily = a;
        draw(c, 150, 400);
        HourlyForecastView h = new HourlyForecastView(ctx, null);
        ArrayList<Hourly> hs = new ArrayList<>();
        for (int i = 0; i < 24; i++) { Hourly x = new Hourly(); x.setTemp(String.valueOf(10 + i % 7)); x.setIcon(i < 12 ? "100d" : "101n"); x.setFxTime(String.format("2021-02-16T%02d:00+08:00", i)); hs.add(x); }
        h.setHighestTemp(16); h.setLowestTemp(10); h.hours = hs; HourlyForecastView.TOTAL = 24;
        h.iconChangeIndexes.add(0); h.iconChangeIndexes.add(12); h.iconChangeIndexes.add(23);
        draw(h, 100, 1000);
        TitanicTextView t = new TitanicTextView(ctx, null); t.setText("23°");
        draw(t, 300, 300);
        t.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("TITANIC " + t.translateX + " " + t.translateY + " running=" + t.isRunning());
        draw(t, 300, 300);
    }
}
