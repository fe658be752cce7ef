/*
 * Fades the fragment's background as the bottom sheet slides, turning each slide offset into an
 * alpha measured against half the screen height.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.views.BottomSheetNestedLayout

/**
 * 底部弹窗滑动偏移透明度监听器
 * 负责在弹窗滑动过程中更新背景透明度
 */
class SlideOffsetAlphaListener(
    private val layout: BottomSheetNestedLayout,
    private val fragment: RecommendUserModalViewFragment
) : (Float) -> Unit {
    
    override fun invoke(slideOffset: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(slideOffset), this, changeQuickRedirect, false, 162740).isSupported) {
            return
        }
        // For example, a 2000px screen gives 1000, so offset 0 yields alpha 1, offset 500 yields
        // 0.5 and offset 1000 yields 0.
        val contentHeight = (UIUtils.getScreenHeight(layout.context) * 0.5f).toInt()
        fragment.fadeLayout?.alpha = (contentHeight - slideOffset) / contentHeight
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
