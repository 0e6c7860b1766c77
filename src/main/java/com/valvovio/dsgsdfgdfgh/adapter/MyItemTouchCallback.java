package com.valvovio.dsgsdfgdfgh.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.adapter.ReorderCallback;

/**
 * Long-press drag to reorder the rows of a list whose adapter is a ReorderCallback: rows move while
 * dragged, and the order is stored when the drag ends. No swipe: deleting goes through the row's
 * delete button.
 */
public final class MyItemTouchCallback extends ItemTouchHelper.Callback {
    public final Context context;
    /** Switched off while the list shows a row's delete button (see CityManagerSwipeListener). */
    public boolean longPressDragEnabled = true;
    private boolean moved;

    public MyItemTouchCallback(Context context) {
        this.context = context;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Vertical drag only. The zero swipe flags agree with isItemViewSwipeEnabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof ReorderCallback)) {
            // With any other adapter the move is refused and the row does not move.
            return false;
        }
        ((ReorderCallback) adapter).moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        // Records that the order really changed, so clearView saves only after an actual move.
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Called when the drag ends, including a drop where the row never moved.
        super.clearView(recyclerView, viewHolder);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (moved && adapter instanceof ReorderCallback) {
            ((ReorderCallback) adapter).saveOrder();
        }
        // Reset after every drag, whatever the adapter, so the next drag starts clean.
        moved = false;
    }
}
