/*
 * When a composition finishes loading from a stream, sets it on the given view, starts the
 * helper's main animation and closes the stream.
 */
package com.ss.android.ugc.aweme.feed.ui

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.pendant.OptimizedLottieAnimationView
import java.io.InputStream

internal class LottieCompositionLoader<T>(
    private val view: OptimizedLottieAnimationView,
    private val stream: InputStream?,
    private val helper: InteractDecorationHelper
) : LottieListener<LottieComposition> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onResult(composition: LottieComposition) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(composition),
                this,
                patch,
                false,
                105217
            ).isSupported
        ) {
            return
        }
        view.setComposition(composition)
        // Nothing plays if the helper has no animation view.
        helper.animationView?.playAnimation()
        // The stream is closed only after the composition has been set. A null stream is skipped
        // and close errors are ignored.
        try {
            stream?.close()
        } catch (t: Exception) {
        }
    }
}
