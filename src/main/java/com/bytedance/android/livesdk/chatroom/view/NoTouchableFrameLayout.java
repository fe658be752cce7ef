/*
 * Lays out children as a FrameLayout, but refuses every touch event, so neither it nor any child
 * ever handles a touch.
 */
package com.bytedance.android.livesdk.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 不支持点击事件的 FrameLayout
 */
public class NoTouchableFrameLayout extends FrameLayout {
    public NoTouchableFrameLayout(Context context) {
        super(context);
    }

    public NoTouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false on every event, ACTION_DOWN included, tells the parent this subtree
        // declined the gesture. Views beneath it, or the parent, can then take it.
        return false;
    }
}
