package com.ss.android.ugc.aweme.pendant

import android.animation.ValueAnimator
import com.bytedance.lighten.loader.SmartImageView

/** Plays a pendant's frames in its image view: one image url for each animated index. */
class PendantFrameAnimator(private val imageView: SmartImageView) {
    private var animator: ValueAnimator? = null

    /** Shows the urls one after another over [duration] ms; a new play stops the one before. */
    fun play(urls: List<String>, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, urls.size).apply {
            this.duration = duration
            addUpdateListener(PendantFrameListener(this@PendantFrameAnimator, urls, imageView))
            start()
        }
    }
}
