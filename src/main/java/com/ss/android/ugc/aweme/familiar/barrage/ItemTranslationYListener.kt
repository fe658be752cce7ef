/*
 * Moves the animator's item view vertically by copying each animated Float into its translationY,
 * which shifts where the view is drawn without a new layout.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ItemTranslationYListener internal constructor(private val barrage: BarrageItemAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95439).isSupported) {
            return
        }
        val value = animator.getAnimatedValue() as Float
        // The item view is read from the animator on every frame rather than stored here.
        barrage.mItemView.setTranslationY(value)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
