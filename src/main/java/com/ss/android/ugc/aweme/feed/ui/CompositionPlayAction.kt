/*
 * Receives a loaded Lottie composition and shows it in the small decoration view as a loop that
 * restarts with no end, logging a show event first when asked to. Unlike CompositionShowAction, it
 * plays in place and does not move a point view along a path.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger

/**
 * mob controls only the logging, and the view setup below runs either way.
 */
internal class CompositionPlayAction(val helper: InteractDecorationHelper, private val mob: Boolean) :
    Function1<LottieComposition, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(composition: LottieComposition) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(composition),
                this,
                patch,
                false,
                105219
            ).isSupported
        ) {
            return
        }
        if (mob) {
            EventLogger.logEvent(
                "interact_small_decoration_show", EventBuilder.newBuilder()
                    .appendParam(
                        "group_id",
                        helper.getGroupId()
                    )
                    .builder
            )
        }
        // If smallAnimationView is null, nothing is shown. Otherwise the delegate and the
        // composition are both set before playAnimation is called.
        helper.smallAnimationView?.apply {
            visibility = View.VISIBLE
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            setImageAssetDelegate(
                helper.createImageDelegate(
                    helper.model.resourceSource?.name
                )
            )
            setComposition(composition)
            helper.smallAnimationView?.playAnimation()
        }

    }
}
