/*
 * Blocks scrolling by answering false to both touch hooks while scrollEnabled is false, so the
 * list neither takes gestures from its children nor scrolls itself.
 */
package com.ss.android.ugc.aweme.notification.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A notice list that takes no scroll gestures while [scrollEnabled] is off. */
class NotificationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    var scrollEnabled = true

    /**
     * Short-circuits, so while scrolling is off RecyclerView's own touch handling is never called.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = scrollEnabled && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent) = scrollEnabled && super.onTouchEvent(e)
}
