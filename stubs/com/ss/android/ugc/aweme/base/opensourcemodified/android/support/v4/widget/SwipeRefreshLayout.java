/*
 * Stand-in for the app's modified copy of the support library's SwipeRefreshLayout (the support
 * widget is not served): a frame around the list whose pull-to-refresh the callers switch on or off
 * with setEnabled. No caller turns it on, so the pull gesture itself is not rebuilt.
 */
package com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
