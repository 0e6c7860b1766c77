/*
 * Routes a touch to whichever registered child's enlarged rectangle contains the down point, then
 * keeps sending that gesture to it. ExpandTouchAreaTask fills viewRects; onTouchEvent picks the
 * target on a down event and clears it on cancel.
 */
package app.touch.expand;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExpandedTouchDelegate extends TouchDelegate {

    public final Map<View, Rect> viewRects;
    public View activeView;

    public ExpandedTouchDelegate(Rect rect, View view, int i) {
        super(null, view);
        Intrinsics.checkNotNullParameter(view, "delegateView");
        i &= 1;
        // LinkedHashMap keeps registration order, which settles overlaps: the first registered
        // rect containing the point wins.
        viewRects = new LinkedHashMap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        View view;
        boolean z;
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN and 3 is ACTION_CANCEL; other actions, such as move and up, keep
        // the target chosen at down.
        if (actionMasked != 0) {
            if (actionMasked == 3) {
                this.activeView = null;
            }
        } else {
            Iterator it = viewRects.entrySet().iterator();
            while (true) {
                view = null;
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((Rect) entry.getValue()).contains(x, y)) {
                        view = (View) entry.getKey();
                        break;
                    }
                } else {
                    break;
                }
            }
            // A down outside every rect sets the target to null, so the rest of that gesture
            // returns false.
            activeView = view;
        }

        View view2 = this.activeView;
        if (view2 == null) {
            z = false;
        } else {
            // Each event is moved to the target's centre, e.g. a 40x30 view gets (20.0, 15.0), so
            // the target sees the touch inside its own bounds wherever it actually landed.
            motionEvent.setLocation(view2.getWidth() / 2.0f, view2.getHeight() / 2.0f);
            z = view2.dispatchTouchEvent(motionEvent);
        }
        return z;
    }
}
