/*
 * Runs a short reveal animation on a PkResultLayout each time the Rx stream it is subscribed to
 * emits. The anchor icon is hidden, and then the boost mask and the star image scale up together
 * from nothing. A null layout makes each call do nothing.
 */
package com.bytedance.android.live.liveinteract.widget.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.bytedance.android.live.core.widget.HSImageView
import com.ss.android.ugc.aweme.R
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class ResultAnimConsumer<T>(private val layout: PkResultLayout?) : Consumer<Long> {
  override fun accept(l: Long?) {
    if (!PatchProxy.proxy(arrayOf(l), this, patchRedirect, false, 14276).isSupported) {
      layout?.run {
        // INVISIBLE keeps the icon's space in the layout, so the other views do not shift while
        // the images grow.
        UIUtils.setViewVisibility(findViewById<HSImageView>(R.id.live_interact_anchor_icon), View.INVISIBLE)
        // A new set is built for each emission, and its 250 ms duration and ease-out curve apply
        // to all four animators, which scale each image on both axes from 0 to full size.
        AnimatorSet().apply {
          interpolator = PathInterpolatorCompat.create(0.26f, 1.0f, 0.48f, 1.0f)
          duration = 250
          playTogether(
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.live_interact_boost_mask), "scaleX", 0f, 1f),
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.live_interact_boost_mask), "scaleY", 0f, 1f),
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.live_interact_star_img), "scaleX", 0f, 1f),
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.live_interact_star_img), "scaleY", 0f, 1f)
          )
        }.start()
      }
    }
  }
  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
