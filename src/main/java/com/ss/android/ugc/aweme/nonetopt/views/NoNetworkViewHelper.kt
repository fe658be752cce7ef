/*
 * Expands the no-network tip inside its parent. It records each sibling's visibility by id, then
 * runs a 300 ms animator whose start listener hides the siblings and whose update listener grows
 * the tip to 40dp. The map is returned at once, before the animation ends.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NoNetworkViewHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    /**
     * 展开无网提示，隐藏其余兄弟 view，返回兄弟 view 原先的可见性
     */
    fun expandNoNetworkView(noNetTipView: View): SparseArray<Int>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(noNetTipView), this, changeQuickRedirect, false, 144847)
        if (result.isSupported) {
            return result.result as SparseArray<Int>?
        }
        // The tip must already have a ViewGroup parent; a null parent makes this cast throw.
        val container = noNetTipView.parent as ViewGroup
        val childCount = container.childCount
        // 40dp in pixels, for example 120 at a density of 3.
        val fullHeight = UIUtils.dip2Px(AppContextManager.INSTANCE.applicationContext,40f).toFloat()
        val siblingStatus = SparseArray<Int>()

        val otherViews = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            // Children that share the tip's id are skipped as well, and siblings that share one id
            // keep only the last visibility in the map.
            if (child.id == noNetTipView.id) {
                continue
            }
            otherViews.add(child!!)
            siblingStatus.put(child.id, child.visibility)
        }
        val anim = ValueAnimator.ofFloat(1F)
        anim.addListener(ExpandStartListener(noNetTipView, otherViews, fullHeight))
        anim.addUpdateListener(ExpandUpdateListener(noNetTipView, otherViews, fullHeight))
        anim.duration = 300
        anim.start()

        return siblingStatus

    }

}
