/*
 * Sizes a video view from its source width and height, capping the height at 56% of the screen
 * height. A tall source (height greater than width) gets a square box, narrowed to at most 85% of
 * screen width minus one 16dp padding. Any other source fills the screen width less padding on
 * both sides and keeps its aspect ratio, shrinking if that would pass the height cap.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder

import android.view.View
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.TypeCastException

class FollowXiGuaVideoHolderExperiment3 : FollowXiGuaVideoHolderExperiment12() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun adjustVideoSize(v: View?, width: Int, height: Int) {
        val proxy = PatchProxy.proxy(arrayOf(v, width, height), this, patchRedirect, false, 87047)
        if (proxy.isSupported) {
            return
        }

        val layoutParams = v?.layoutParams
        // A null view or missing layout params throws here, and params that are not LinearLayout
        // params fail the cast.
        if (layoutParams == null) {
            throw TypeCastException("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
        }
        var lp = layoutParams as LinearLayout.LayoutParams
        val size = IntArray(2)/* size[0]: width, size[1]: height */
        val screenWidth: Int = UIUtils.getScreenWidth(getContext())
        val screenHeight: Int = UIUtils.getScreenHeight(getContext())
        val padding = UIUtils.dip2Px(getContext(), 16f)/*全局padding*/
        val ratio = height / width.toFloat()
        val maxHeight = screenHeight * 0.56f
        if (ratio > 1) {
            size[1] = maxHeight.toInt()
            // Example on a 1080x1920 screen with 48px padding: height 1075, width 1075 capped to
            // 870.
            size[0] = (size[1] / 1f).toInt()
            val tempMaxWidth = (screenWidth * 0.85f - padding).toInt()
            if (size[0] > tempMaxWidth) {
                size[0] = tempMaxWidth
            }
        } else {
            // Same screen with a 16:9 source: width 984, height 553.
            size[0] = (screenWidth - padding * 2).toInt()
            size[1] = (size[0] * ratio).toInt()
            if (size[1] > maxHeight) {
                size[1] = maxHeight.toInt()
                size[0] = (size[1] / ratio).toInt()
            }
        }
        //给view添加固定宽高
        lp!!.width = size[0]
        lp!!.height = size[1]
        v?.layoutParams = lp
    }
}
