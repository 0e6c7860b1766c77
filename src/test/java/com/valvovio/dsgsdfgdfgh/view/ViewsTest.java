package com.valvovio.dsgsdfgdfgh.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.skyview.SunView;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Rules of the weather page's custom views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void tempChartPlacesTheListRangeOnItsBand() {
        TempChart chart = new TempChart(context, null);
        // The list runs from 10 to 30 degrees, as Forecast15dAdapter sets it.
        chart.rangeMax = 30;
        chart.tempRange = 20;
        chart.layout(0, 0, 100, 300);
        assertEquals(300 - 2 * chart.textArea, chart.chartHeight);
        assertEquals(chart.textArea, chart.tempToY(30), 0.01f);
        assertEquals(chart.textArea + chart.chartHeight, chart.tempToY(10), 0.01f);
        assertEquals(chart.textArea + chart.chartHeight / 2f, chart.tempToY(20), 0.01f);
    }

    @Test
    public void sunArcFollowsNowBetweenSunriseAndSunset() {
        SunView sun = new SunView(context, null);
        // 06:30..18:10 is 700 minutes; 12:20 is 350 of them: half the arc, 90 degrees.
        sun.setTimes("06:30", "18:10", "12:20");
        assertEquals(700f, sun.totalMinutes, 0f);
        assertEquals(0.5f, sun.sweepRatio, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(90f, sun.rotationAngle, 0.01f);
        // After sunset the sun rests at the end of the arc, before sunrise at its start.
        sun.setTimes("06:30", "18:10", "21:00");
        assertEquals(1f, sun.sweepRatio, 0f);
        sun.setTimes("06:30", "18:10", "05:00");
        assertEquals(0f, sun.sweepRatio, 0f);
        // A day without times (no moonrise) leaves the arc empty instead of failing.
        new SunView(context, null).setTimes(null, "", "12:00");
    }

    @Test
    public void moonArcSpansMidnight() {
        SunView moon = new SunView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.diyear, "false").build());
        // 18:30..06:10 next day is 700 minutes; 23:00 is 270 of them.
        moon.setTimes("18:30", "06:10", "23:00");
        assertEquals(700f, moon.totalMinutes, 0f);
        assertEquals(0.39f, moon.sweepRatio, 0f);
    }

    @Test
    public void pullPastTriggerRefreshesShortPullDoesNot() {
        MySwipeRefreshLayout layout = new MySwipeRefreshLayout(context, null);
        View content = new View(context);
        content.setClickable(true);
        layout.addView(content);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        int[] calls = {0};
        layout.setOnRefreshListener(() -> calls[0]++);
        float trigger = 64 * context.getResources().getDisplayMetrics().density;

        drag(layout, trigger);
        assertFalse(layout.isRefreshing());
        assertEquals(0, calls[0]);

        drag(layout, trigger * 3);
        assertTrue(layout.isRefreshing());
        assertEquals(1, calls[0]);
        // While refreshing a new pull is ignored.
        drag(layout, trigger * 3);
        assertEquals(1, calls[0]);
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
    }

    private static void drag(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10f, 30f, 10f + distance / 2, 10f + distance};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200f, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 10f + distance, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }
}
