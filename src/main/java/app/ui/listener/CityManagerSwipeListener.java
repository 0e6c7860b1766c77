/*
 * Keeps long-press dragging in the city manager's item touch callback in step with the
 * swipe-delete list. Each time the list reports a change in its drag-enabled state, that same flag
 * is written to the callback's longPressDragEnabled.
 */
package app.ui.listener;

import com.valvovio.dsgsdfgdfgh.adapter.MyItemTouchCallback;
import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;
import com.valvovio.lib.view.SwipeDeleteRecyclerView;

public final class CityManagerSwipeListener implements SwipeDeleteRecyclerView.DragEnabledListener {
    public final CityManagerActivity activity;

    @Override // com.valvovio.lib.view.SwipeDeleteRecyclerView.DragEnabledListener
    public final void onDragEnabledChanged(boolean enabled) {
        CityManagerActivity activity = this.activity;
        MyItemTouchCallback myItemTouchCallback = activity.itemTouchCallback;
        myItemTouchCallback.longPressDragEnabled = enabled;
    }

    public CityManagerSwipeListener(CityManagerActivity activity) {
        this.activity = activity;
    }
}
