/*
 * Animator update listener that treats the animator's current value as an Int index into urls and,
 * while it is below urls.size, passes that url through q.a together with imageView.
 */
package com.ss.android.ugc.aweme.pendant

import android.animation.ValueAnimator
import com.bytedance.lighten.a.q
import com.bytedance.lighten.loader.SmartImageView

class PendantFrameListener(
    private val owner: PendantFrameAnimator,
    private val urls: List<String>,
    private val imageView: SmartImageView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        "it.animatedValue ${animator.animatedValue as Int}"
        if ((animator.animatedValue as Int) < urls.size) {
            q.a(urls[animator.animatedValue as Int])
                .a(imageView)
                .b()
        }
    }
}
