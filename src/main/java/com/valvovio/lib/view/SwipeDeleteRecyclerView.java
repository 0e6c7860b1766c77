package com.valvovio.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose rows slide left under a horizontal swipe to show their last child (the
 * delete button), laid out just past the row's right edge. A row left more than half open snaps
 * open, otherwise closed; touching another row closes it. While a row is swiped or open, long-press
 * dragging is reported as disabled through the state callback.
 */
public class SwipeDeleteRecyclerView extends RecyclerView {

    public interface DragEnabledListener {
        void onDragEnabledChanged(boolean enabled);
    }

    private final Scroller scroller;
    private final int touchSlop;
    private DragEnabledListener stateCallback;
    /** The row being swiped, or the open one. */
    private View swipeRow;
    private int menuWidth;
    private boolean swiping;
    /** The gesture that closed an open row is swallowed. */
    private boolean closing;
    private float downX;
    private float downY;
    private float lastX;

    public SwipeDeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStateCallback(DragEnabledListener stateCallback) {
        this.stateCallback = stateCallback;
    }

    private void setDragEnabled(boolean enabled) {
        if (stateCallback != null) {
            stateCallback.onDragEnabledChanged(enabled);
        }
    }

    /** Slides the current row to x scroll 0 (closed) or menuWidth (open). */
    public void smoothScrollRow(int toX) {
        if (swipeRow == null) {
            return;
        }
        int fromX = swipeRow.getScrollX();
        scroller.startScroll(fromX, 0, toX - fromX, 0, 200);
        setDragEnabled(toX == 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs during drawing; each step moves the row and asks for another frame until the
        // scroller finishes.
        if (swipeRow != null && scroller.computeScrollOffset()) {
            swipeRow.scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A removed or recycled row comes back closed.
        child.scrollTo(0, 0);
        // Forgets the row so later slides and gestures never move a view that may be rebound, and
        // re-enables dragging.
        if (child == swipeRow) {
            scroller.abortAnimation();
            swipeRow = null;
            setDragEnabled(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                swiping = false;
                View row = findChildViewUnder(x, y);
                // Only an open row, touched outside itself, closes; touching the open row again
                // may swipe it further.
                if (swipeRow != null && swipeRow != row && swipeRow.getScrollX() != 0) {
                    // Touching elsewhere closes the open row and ends this gesture.
                    smoothScrollRow(0);
                    // Returning true sends the rest of this gesture to onTouchEvent, which
                    // swallows it until UP or CANCEL.
                    closing = true;
                    return true;
                }
                // A new touch stops a running slide where it is, so the row can be grabbed
                // mid-animation.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                swipeRow = row;
                menuWidth = 0;
                // The width of the row's last child is how far it can open; a row with fewer than
                // two children gets 0 and cannot be swiped.
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                    menuWidth = ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /** A move mostly sideways past the slop on a row with a button starts swiping it. */
    private boolean startSwipe(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        // Example: slop 8, dx 20, dy 5 starts a swipe; dx 20 with dy 30 does not.
        if (swipeRow != null && menuWidth > 0 && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
            swiping = true;
            // lastX restarts here, so the first move does not jump by the slop.
            lastX = e.getX();
            setDragEnabled(false);
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (closing) {
            // Cleared on UP or CANCEL, so the next gesture is handled normally.
            closing = e.getActionMasked() != MotionEvent.ACTION_UP && e.getActionMasked() != MotionEvent.ACTION_CANCEL;
            return true;
        }
        // Rows that take no clicks leave the gesture to the list itself.
        if (!swiping && !(e.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(e))) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving left opens the row. Example: scroll 0, lastX 200, x 150 gives 50, then
                // clamped to 0..menuWidth.
                int scrollX = (int) (swipeRow.getScrollX() + lastX - x);
                swipeRow.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Example: menuWidth 180; released at 100 opens to 180, at 80 closes to 0.
                smoothScrollRow(swipeRow.getScrollX() > menuWidth / 2 ? menuWidth : 0);
                break;
            default:
                break;
        }
        return true;
    }
}
