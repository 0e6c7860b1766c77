/*
 * RecyclerView subclass whose dispatchTouchEvent hands every event straight to the base
 * RecyclerView, so touch handling matches the stock widget.
 */
package com.valvovio.dsgsdfgdfgh.view;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.adapter.MyItemTouchCallback;

public final class MyRecyclerView extends RecyclerView {


    public final void setItemTouchCallback(MyItemTouchCallback itemTouchCallback) {
        
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();

        return super.dispatchTouchEvent(ev);
    }

    protected MyRecyclerView() {
        super(null);
    }
}
