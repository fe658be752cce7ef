/*
 * Holds an image view that a ValueAnimator can resize. On every frame, SizeAnimatorListener
 * multiplies a base height and width, held in Ref cells, by the animator's Float value and then
 * reassigns the view's layout params.
 */
package com.ss.android.ugc.aweme.specact.mesentra

import android.animation.ValueAnimator
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.Ref

class ImageAnimator {

    var imageView: SmartImageView? = null

    class SizeAnimatorListener(
        private val heightRef: Ref.ObjectRef<Int?>,
        private val widthRef: Ref.ObjectRef<Int?>,
        private val owner: ImageAnimator,
        private val animator: ValueAnimator
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Frames that arrive while no view is set are skipped.
            val imageView = owner.imageView ?: return
            val lp = imageView.layoutParams
            lp.apply {
                // Both refs must be filled before frames arrive. A value of 0.5 on a 200 by 100
                // base gives 100 by 50.
                height = (heightRef.element!!.toFloat() * (animation.animatedValue as Float)).toInt()
                width = (widthRef.element!!.toFloat() * (animation.animatedValue as Float)).toInt()
            }
            // Setting the params again makes the view lay out at the new size.
            imageView.layoutParams = lp
        }
    }
}
