/*
 * On a Lottie load failure, only closes the source stream; unlike ErrorPlaybackListener, it leaves
 * video playback alone.
 */
package com.ss.android.ugc.aweme.feed.ui

import com.airbnb.lottie.LottieListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.InputStream

internal class StreamCloseErrorListener<T>(private val stream: InputStream?) :
    LottieListener<Throwable> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onResult(t: Throwable?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(t),
                this,
                patch,
                false,
                105210
            ).isSupported
        ) {
            return
        }
        // The error itself is not inspected. A null stream is skipped and any exception from close
        // is swallowed.
        try {
            stream?.close()
        } catch (t: Exception) {
        }
    }
}
