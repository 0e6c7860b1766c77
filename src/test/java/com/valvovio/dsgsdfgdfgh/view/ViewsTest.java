/*
 * Tests build the weather page's custom views in code, lay them out at fixed sizes and send them
 * hand-made touch events. Worked numbers pin each view's math: the chart's mapping from degrees to
 * y, the sun and moon arcs' ratio from clock times, the bottom layout's gap, the pull-to-refresh
 * trigger and the swipe-to-delete snap. Two helpers at the end build gestures as a down, a few
 * moves and an up. The swipe helper also advances the main looper so snapping can finish.
 */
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.skyview.SunView;
import com.valvovio.lib.view.SwipeDeleteRecyclerView;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.support.AppConstants;

/** Rules of the weather page's custom views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tempChartPlacesTheListRangeOnItsBand() {
        TempChart chart = new TempChart(context, null);
        // The list runs from 10 to 30 degrees, as Forecast15dAdapter sets it.
        chart.rangeMax = 30;
        chart.tempRange = 20;
        // Laying the chart out 300 high makes it compute chartHeight, the height minus a textArea
        // band above and below.
        chart.layout(0, 0, 100, 300);
        assertEquals(300 - 2 * chart.textArea, chart.chartHeight);
        // The assertions pin a linear map, y = textArea + (rangeMax - t) / tempRange *
        // chartHeight, so 20 degrees gives textArea + 10/20 * chartHeight.
        assertEquals(chart.textArea, chart.tempToY(30), 0.01f);
        assertEquals(chart.textArea + chart.chartHeight, chart.tempToY(10), 0.01f);
        assertEquals(chart.textArea + chart.chartHeight / 2f, chart.tempToY(20), 0.01f);
    }

    @Test
    public void sunArcFollowsNowBetweenSunriseAndSunset() {
        SunView sun = new SunView(context, null);
        // 06:30..18:10 is 700 minutes; 12:20 is 350 of them: half the arc, 90 degrees.
        sun.setTimes("06:30", "18:10", "12:20");
        // Durations are in minutes: 18:10 minus 06:30 is 11 h 40 min, which is 700.
        assertEquals(700f, sun.totalMinutes, 0f);
        assertEquals(0.5f, sun.sweepRatio, 0f);
        // The arc animates toward its target, and 3.1 s of looper time lets it settle at 0.5 * 180
        // = 90 degrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(90f, sun.rotationAngle, 0.01f);
        // After sunset the sun rests at the end of the arc, before sunrise at its start.
        sun.setTimes("06:30", "18:10", "21:00");
        // 21:00 is past the set time, so the ratio is held at 1.
        assertEquals(1f, sun.sweepRatio, 0f);
        sun.setTimes("06:30", "18:10", "05:00");
        assertEquals(0f, sun.sweepRatio, 0f);
        // A day without times (no moonrise) leaves the arc empty instead of failing.
        new SunView(context, null).setTimes(null, "", "12:00");
        // A locale writing decimal commas gives the same ratio.
        Locale locale = Locale.getDefault();
        // Under the German default locale numbers format with a decimal comma, and the ratio must
        // still come out as 0.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            sun.setTimes("06:30", "18:10", "12:20");
        } finally {
            // Restoring the locale in finally stops the changed default from leaking into other
            // tests even if setTimes throws.
            Locale.setDefault(locale);
        }
        assertEquals(0.5f, sun.sweepRatio, 0f);
    }

    @Test
    public void moonArcSpansMidnight() {
        // diyear set to "false" gives the view whose span runs across midnight, as the moon cases
        // below need.
        SunView moon = new SunView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.diyear, "false").build());
        // 18:30..06:10 next day is 700 minutes; 23:00 is 270 of them.
        moon.setTimes("18:30", "06:10", "23:00");
        assertEquals(700f, moon.totalMinutes, 0f);
        // 270 / 700 is 0.3857, so the exact match with 0.39 shows the ratio is rounded to two
        // decimals.
        assertEquals(0.39f, moon.sweepRatio, 0f);
        // After midnight: 02:00 is 450 of them.
        moon.setTimes("18:30", "06:10", "02:00");
        // 330 minutes up to midnight plus 120 after it gives 450, and 450 / 700 = 0.6429 rounds to
        // 0.64.
        assertEquals(0.64f, moon.sweepRatio, 0f);
        // Before the rise the moon waits at its start.
        moon.setTimes("18:30", "06:10", "17:00");
        // 17:00 is before the 18:30 rise, so it is not taken as a time after midnight and the
        // ratio stays 0.
        assertEquals(0f, moon.sweepRatio, 0f);
    }

    @Test
    public void bottomLayoutFillsTheScreenWithTheFirstChildren() {
        AppConstants.screenHeight = 2000;   // below 2300: the first 3 children fill the screen
        AppConstants.contentHeight = 500;
        BindBottomLayout layout = new BindBottomLayout(context, Robolectric.buildAttributeSet().build());
        for (int i = 0; i < 5; i++) {
            layout.addView(new View(context), new LinearLayout.LayoutParams(100, 100));
        }
        // Height is left unspecified, so the layout chooses its own height from its children and
        // the screen values set above.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        // 200 of gap below the first child, so the fourth starts at the screen's end.
        assertEquals(700, layout.getMeasuredHeight());
        assertEquals(500, layout.getChildAt(3).getTop());
    }

    @Test
    public void pullPastTriggerRefreshesShortPullDoesNot() {
        MySwipeRefreshLayout layout = new MySwipeRefreshLayout(context, null);
        View content = new View(context);
        // A clickable child consumes touches, so the refresh layout has to intercept the drag to
        // see it.
        content.setClickable(true);
        layout.addView(content);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        // A one-element array lets the lambda count calls.
        int[] calls = {0};
        layout.setOnRefreshListener(() -> calls[0]++);
        // The trigger is 64 dp converted to pixels with the display density.
        float trigger = 64 * context.getResources().getDisplayMetrics().density;

        // A pull of exactly the trigger distance must not refresh.
        drag(layout, trigger);
        assertFalse(layout.isRefreshing());
        assertEquals(0, calls[0]);

        // A pull of three times the trigger starts one refresh and calls the listener once.
        drag(layout, trigger * 3);
        assertTrue(layout.isRefreshing());
        assertEquals(1, calls[0]);
        // While refreshing a new pull is ignored.
        drag(layout, trigger * 3);
        assertEquals(1, calls[0]);
        // Only setRefreshing(false) ends the refresh.
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void rowSwipedPastHalfOpensAndBlocksDragging() {
        SwipeDeleteRecyclerView list = new SwipeDeleteRecyclerView(context, null);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Like item_city_manager: content as wide as the list, the delete button past it.
                LinearLayout row = new LinearLayout(context);
                // -1 is MATCH_PARENT, so each row is as wide as the list and 100 high.
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                row.addView(new View(context), new LinearLayout.LayoutParams(-1, -1));
                // The 80-wide second child lies past the row's visible width and shows only when
                // the row scrolls.
                row.addView(new View(context), new LinearLayout.LayoutParams(80, -1));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three rows of 100 fill the top 300 of the 800-high list.
                return 3;
            }
        });
        List<Boolean> dragStates = new ArrayList<>();
        // Records each drag state the list reports, and the test reads the last one.
        list.setStateCallback(dragStates::add);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        View row = list.getChildAt(0);

        swipe(list, 300f, 200f);    // 50 of 80 after the slop: past half, snaps open
        // When open, the row is scrolled by the full 80 of the delete button.
        assertEquals(80, row.getScrollX());
        // The list reports false once a row is open, and true again after it closes.
        assertEquals(Boolean.FALSE, dragStates.get(dragStates.size() - 1));
        swipe(list, 200f, 300f);    // back to 30 of 80: snaps closed
        assertEquals(0, row.getScrollX());
        assertEquals(Boolean.TRUE, dragStates.get(dragStates.size() - 1));
    }

    private static void swipe(RecyclerView list, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Three x positions give the down and two moves, spaced 10 ms apart.
        float[] xs = {fromX, fromX + (toX - fromX) / 2, toX};
        for (int i = 0; i < xs.length; i++) {
            // Every event shares downTime t, and y stays at 50, inside the first row.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], 50f, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // The up comes at t + 40, after the last move at t + 20, and at the final x.
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 50f, 0);
        list.dispatchTouchEvent(up);
        up.recycle();
        // Let the snap finish; the list steps its scroller on each draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.computeScroll();
    }

    private static void drag(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        // Moves go to 10, 30, halfway and the full distance, so for 100 px the y values are 10,
        // 30, 60 and 110.
        float[] ys = {10f, 30f, 10f + distance / 2, 10f + distance};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200f, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lifting at the final y makes the whole pull equal distance.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 10f + distance, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }
}
