package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A feed item's frame: a long press on it goes to its listener with the press position. */
public class LongPressLayout extends FrameLayout {
    /** The feed's name for a long-press listener. */
    public interface LongPressListener extends com.ss.android.ugc.aweme.feed.ui.LongPressListener {
    }

    private LongPressListener listener;

    public LongPressLayout(Context context) {
        this(context, null);
    }

    public LongPressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            if (listener == null) return false;
            listener.onLongPress(getWidth() / 2f, getHeight() / 2f);
            return true;
        });
    }

    public void setListener(LongPressListener listener) {
        this.listener = listener;
    }
}
