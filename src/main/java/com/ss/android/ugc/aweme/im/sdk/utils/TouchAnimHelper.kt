package com.ss.android.ugc.aweme.im.sdk.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch feedback of the IM screens' cells. */
object TouchAnimHelper {
    /** Dims a view to half while it is pressed; the view's own click handling goes on. */
    class AlphaAnimTouchHandle private constructor() : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        fun attach(view: View) = view.setOnTouchListener(this)

        /** Dims each of the views while it is pressed. */
        fun attachViews(vararg views: View) = views.forEach { attach(it) }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            return false
        }

        companion object {
            @JvmStatic
            fun create() = AlphaAnimTouchHandle()

            @JvmStatic
            fun obtain() = create()
        }
    }
}
