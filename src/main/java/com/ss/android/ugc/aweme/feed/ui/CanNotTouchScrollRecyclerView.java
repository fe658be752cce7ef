/*
 * RecyclerView that ignores user touch. It neither intercepts nor consumes touch events, so
 * gestures pass to its parent, and its constructors, which all delegate to the three-argument one,
 * turn nested scrolling off.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CanNotTouchScrollRecyclerView extends RecyclerView {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public CanNotTouchScrollRecyclerView(Context context) {
        this(context, null);
    }

    public CanNotTouchScrollRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CanNotTouchScrollRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setNestedScrollingEnabled(false);
    }
}
