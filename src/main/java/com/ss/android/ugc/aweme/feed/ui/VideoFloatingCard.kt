package com.ss.android.ugc.aweme.feed.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect

/** The floating card's view over a feed page; it enters sliding in from the side as it fades in. */
class VideoFloatingCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** As the entry starts: [card], if given, shows. */
    class AnimationStartAction(private val card: View?) : Runnable {
        override fun run() {
            card?.visibility = View.VISIBLE
        }
    }

    /** As the entry ends: [then], if given, runs. */
    class AnimationEndAction(private val then: Runnable?) : Runnable {
        override fun run() {
            then?.run()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
