/*
 * A LinearLayout whose touch dispatch and interception overrides only hand the event to the
 * superclass unchanged. Touch handling therefore behaves like a plain LinearLayout.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class SlideRecyclerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning the superclass result leaves events with the children unless LinearLayout's
     * default logic intercepts them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(event)
    }

}
