/*
 * Sizes a video view to a fixed box taken from the screen width minus 16dp padding on both sides,
 * ignoring screen height. A source at least as tall as it is wide gets a square of 56% of that
 * width. A wider source gets 70% of that width and a height from its aspect ratio.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder

import android.view.View
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.TypeCastException

class FollowXiGuaVideoHolderExperiment6 : FollowXiGuaVideoHolderExperiment12() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }


    override fun adjustVideoSize(view: View, width: Int, height: Int) {
        val proxy = PatchProxy.proxy(arrayOf(view, width, height), this, patchRedirect, false, 87048)
        if (proxy.isSupported) {
            return
        }


        val layoutParams = view.layoutParams
        if (layoutParams == null) {
            throw TypeCastException("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
        }
        var lp = layoutParams as LinearLayout.LayoutParams
        val size = IntArray(2)
        val screenWidth: Int = UIUtils.getScreenWidth(getContext())
        val padding = UIUtils.dip2Px(getContext(), 16f)
        val ratio = height / width.toFloat()
        if (ratio >= 1) {
            // Example at 1080px width with 48px padding: 984 * 0.56 gives a 551x551 box.
            size[0] = ((screenWidth - padding * 2) * 0.56f).toInt() /*宽*/
            size[1] = (size[0] * 1).toInt()
        } else {
            // Same screen with a 16:9 source: width 688, height 387.
            size[0] = ((screenWidth - padding * 2) * 0.7f).toInt() /*宽*/
            size[1] = (size[0] * ratio).toInt()
        }
        //给view添加固定宽高
        lp!!.width = size[0]
        lp!!.height = size[1]
        view.layoutParams = lp
    }

}
