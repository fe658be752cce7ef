package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A feed item's frame: a long press anywhere on it goes to its listener with the press position. */
public class LongPressLayout extends FrameLayout {
    /** The feed's name for a long-press listener. */
    public interface LongPressListener extends com.ss.android.ugc.aweme.feed.ui.LongPressListener {
    }

    private LongPressListener listener;
    private final GestureDetector detector;

    public LongPressLayout(Context context) {
        this(context, null);
    }

    public LongPressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        setOnLongClickListener(v -> {
            if (listener == null) return false;
            listener.onLongPress(getWidth() / 2f, getHeight() / 2f);
            return true;
        });
    }

    public void setListener(LongPressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
