/*
 * Widens a child's touch area by registering an enlarged rectangle with the parent's
 * ExpandedTouchDelegate. It measures the child's bounds in parent coordinates, grows them by the
 * paddings on each side and stores them keyed by the child; it does nothing unless that delegate
 * is already installed on the parent. It needs to run after layout, since a view not yet laid out
 * has zero size.
 */
package app.touch.expand;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.ViewGroupUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ExpandTouchAreaTask implements Runnable {

    public final ViewGroup parent;
    public final View target;
    /**
     * Added to both left and right; verticalPadding likewise goes to both top and bottom.
     */
    public final int horizontalPadding;
    public final int verticalPadding;


    @Override
    public final void run() {
        ViewGroup parentView = this.parent;
        View view = this.target;
        int horizontalPadding = this.horizontalPadding;
        int verticalPadding = this.verticalPadding;
        Intrinsics.checkNotNullParameter(view, "$this_expand");
        Rect rect = new Rect();
        ViewGroupUtils.getDescendantRect(parentView, view, rect);
        // Negative insets grow the rect: bounds (100,100,140,140) with paddings 20 and 10 become
        // (80,90,160,150).
        rect.inset(-horizontalPadding, -verticalPadding);
        TouchDelegate touchDelegate = parentView.getTouchDelegate();
        ExpandedTouchDelegate expandedTouchDelegate = null;
        if (touchDelegate instanceof ExpandedTouchDelegate) {
            expandedTouchDelegate = (ExpandedTouchDelegate) touchDelegate;
        }
        if (expandedTouchDelegate != null) {
            Map<View, Rect> viewRects = expandedTouchDelegate.viewRects;
            if (viewRects != null) {
                // put replaces an earlier rect for the same view, so running the task again after
                // a relayout updates the entry instead of adding a second one.
                Rect put = viewRects.put(view, rect);
            }
        }
    }

    public ExpandTouchAreaTask(ViewGroup parent, View target, int horizontalPadding, int verticalPadding) {
        this.parent = parent;
        this.target = target;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }
}
