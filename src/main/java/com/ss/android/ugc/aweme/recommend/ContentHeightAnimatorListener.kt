/*
 * Drives a reveal animation for the fragment. On each animator frame it reads a Float fraction,
 * uses it as the alpha of the fragment's fade layout, and scales the content layout's height to
 * that fraction of targetHeight.
 */
package com.ss.android.ugc.aweme.recommend

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 内容高度和透明度渐变动画监听器
 * 负责在动画过程中更新内容布局高度和背景透明度
 */
class ContentHeightAnimatorListener(
    private val fragment: RecommendUserModalViewFragment,
    private val contentLayout: View,
    private val targetHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any>(animator), this, changeQuickRedirect, false, 162739).isSupported) {
            return
        }
        // The cast requires the animator to produce Float values. For example, 0.5 with a
        // targetHeight of 800 gives alpha 0.5 and a height of 400.
        val value = animator.animatedValue as Float
        fragment.fadeLayout?.alpha = value
        val layoutParams = contentLayout.layoutParams
        layoutParams.height = (targetHeight * value).toInt()
        // Assigning the params back is what requests a new layout with the changed height.
        contentLayout.layoutParams = layoutParams
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
