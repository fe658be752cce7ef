package com.ss.android.ugc.aweme.feed.controller

import android.view.View
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.feed.model.FloatingCardInfo
import com.ss.android.ugc.aweme.feed.ui.VideoFloatingCard

/** The card floating over a feed page: it enters after a delay, and a tap on it opens its route. */
class FloatingCardController(@JvmField val floatingCard: VideoFloatingCard) {
    @JvmField
    val cardView: View = floatingCard

    /** The card enters after [delayMs] ms. */
    fun performDelayed(delayMs: Long) {
        floatingCard.postDelayed(FloatingCardEnterAnimator(this, ENTER_DURATION_MS), delayMs)
    }

    /** Opens the card's route. */
    fun onCardClick(info: FloatingCardInfo?) {
        val schema = info?.schema ?: return
        SmartRouter.buildRoute(floatingCard.context, schema).open()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val ENTER_DURATION_MS = 300L
    }
}
