/*
 * A RecyclerView that never handles touches itself, though it otherwise behaves as a normal
 * RecyclerView.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoTouchRecyclerView extends RecyclerView {
    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Returning false means this view does not consume the touch, so the event is left for its
     * parent to handle.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
