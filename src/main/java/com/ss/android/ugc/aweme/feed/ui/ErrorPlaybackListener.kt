/*
 * On a Lottie load failure, resumes video playback and closes the stream the composition was being
 * read from.
 */
package com.ss.android.ugc.aweme.feed.ui

import com.airbnb.lottie.LottieListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import java.io.InputStream

internal class ErrorPlaybackListener<T>(private val stream: InputStream?) :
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
                105218
            ).isSupported
        ) {
            return
        }
        VideoPlayerManager.getInstance().resumePlay()
        try {
            // A null stream is skipped and errors from close are ignored; resumePlay has already
            // run by this point in either case.
            stream?.close()
        } catch (t: Exception) {
        }
    }
}
