/*
 * Lays out the first child other than the spinner so it fills the padded area, and keeps the
 * spinner above the top edge, moving it down by translation. Intercept and touch handling share
 * initialDownY and beingDragged. Once a downward move passes the slop, each move sets the
 * spinner's offset and arc from half the distance pulled. On release the layout either commits
 * through setRefreshing(true) or resets. While refreshing or disabled, or while the child can
 * still scroll up, touches pass through.
 */
package com.valvovio.lib.view.swiperefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import ui.refresh.anim.SwipeRefreshAnimation;

/**
 * Pull-to-refresh container for one scrolling child: pulling down while the child is at its top
 * draws a spinner after the finger; released past the trigger distance it stays and the listener
 * is told to refresh, until setRefreshing(false). Showing the spinner from code scales it up with
 * SwipeRefreshAnimation.
 */
public class MySwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ImageView circleView;
    private final CircularProgressDrawable progress;
    private final int circleSize;
    private final int triggerDistance;
    private final int touchSlop;
    private OnRefreshListener listener;
    private View target;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density. At density 3, the circle is 120 px and the
        // trigger distance is 192 px.
        float density = getResources().getDisplayMetrics().density;
        circleSize = (int) (40 * density);
        triggerDistance = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setColorSchemeColors(Color.parseColor("#0AB6F3"));
        circleView = new ImageView(context);
        circleView.setImageDrawable(progress);
        circleView.setVisibility(View.GONE);
        addView(circleView);
        // The spinner is drawn over the content.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setColorSchemeColors(int... colors) {
        progress.setColorSchemeColors(colors);
    }

    /** Called each frame of the scale animation with its fraction. */
    public void setAnimationProgress(float fraction) {
        circleView.setScaleX(fraction);
        circleView.setScaleY(fraction);
    }

    /** Shows or hides the spinner from code; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current state does nothing, so a second setRefreshing(true) does not
        // restart the scale animation.
        if (refreshing == this.refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // The circle is parked at the trigger distance, whatever offset a pull left it at,
            // with the arrow off because no pull is in progress.
            circleView.setTranslationY(triggerDistance);
            circleView.setVisibility(View.VISIBLE);
            progress.setArrowEnabled(false);
            progress.start();
            SwipeRefreshAnimation scale = new SwipeRefreshAnimation(this);
            scale.setDuration(150);
            circleView.clearAnimation();
            circleView.startAnimation(scale);
        } else {
            reset();
        }
    }

    private void reset() {
        progress.stop();
        circleView.clearAnimation();
        circleView.setVisibility(View.GONE);
        circleView.setTranslationY(0);
        // Scale goes back to 1, so the next pull shows a full-size circle even if a scale
        // animation was cut short.
        setAnimationProgress(1f);
    }

    /**
     * The first child that is not the spinner is cached and is not looked up again. The spinner is
     * added in the constructor, so this is the content added afterwards.
     */
    private View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != circleView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    public boolean canChildScrollUp() {
        return getTarget() != null && getTarget().canScrollVertically(-1);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Moves the spinner to the last drawing slot and shifts the others down one. With the
        // spinner at index 0 of three children, the drawing order is 1, 2, 0.
        int circle = indexOfChild(circleView);
        if (i == childCount - 1) {
            return circle;
        }
        return i >= circle ? i + 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getTarget();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        circleView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        int left = (getMeasuredWidth() - circleSize) / 2;
        // Hidden above the top edge until pulled down by its translation.
        circleView.layout(left, -circleSize, left + circleSize, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // canChildScrollUp is checked on every event, so a pull can start only once the content is
        // at its top.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && ev.getY() - initialDownY > touchSlop) {
                    beingDragged = true;
                    // Moving the start point by the slop measures the pull from where dragging
                    // began, so the spinner does not jump by the slop.
                    initialDownY += touchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        // The spinner follows half the finger's travel.
        float pulled = (ev.getY() - initialDownY) * 0.5f;
        // pulled comes from the initialDownY of earlier events; on ACTION_DOWN it goes unused and
        // initialDownY is reset.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // pulled * 2 is the raw finger travel, so this is the same slop test as in
                // onInterceptTouchEvent, for gestures that arrive here directly.
                if (!beingDragged && pulled * 2 > touchSlop) {
                    beingDragged = true;
                    initialDownY += touchSlop;
                }
                if (beingDragged) {
                    moveSpinner(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    beingDragged = false;
                    finishSpinner(pulled);
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                reset();
                return false;
            default:
                return true;
        }
    }

    private void moveSpinner(float pulled) {
        circleView.setVisibility(View.VISIBLE);
        // The offset is clamped to 0 through 1.5 trigger distances; with a 192 px trigger, a pull
        // of 400 stops the circle at 288 px.
        circleView.setTranslationY(Math.max(0f, Math.min(pulled, triggerDistance * 1.5f)));
        // share is the pull as a fraction of the trigger, capped at 1. A pull of 96 against 192
        // gives 0.5, so the arc spans 0.4, the arrow is at half size and the rotation is 0.25.
        float share = Math.min(1f, Math.max(0f, pulled / triggerDistance));
        progress.setArrowEnabled(true);
        progress.setStartEndTrim(0f, share * 0.8f);
        progress.setArrowScale(share);
        progress.setProgressRotation(share * 0.5f);
    }

    private void finishSpinner(float pulled) {
        // Only a pull beyond the trigger starts a refresh, and the listener is called after the
        // spinner is already showing; a shorter pull hides the spinner again.
        if (pulled > triggerDistance) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            reset();
        }
    }
}
