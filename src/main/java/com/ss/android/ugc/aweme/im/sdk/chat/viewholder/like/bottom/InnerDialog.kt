/*
 * Turns the dialog's bottom sheet into a fixed-height panel that opens expanded. After the base
 * onCreate, it finds the sheet container and paints its background from a color resource. It then
 * takes the pixel value dip2Px gives for 400 and uses it as both the peek height and the window
 * height. The window keeps full width and is pinned to the bottom. When a Robust patch is
 * registered for this method, the patch runs instead, and none of these steps run, not even the
 * super call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.bottom

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * A bottom sheet dialog that opens expanded with a fixed height of 400dp.
 */
class InnerDialog(context: Context, theme: Int) : BottomSheetDialog(context, 2131493753) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val proxy =
            PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 119436)
        if (proxy.isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(context.resources.getColor(2131623937))
        val peekHeight = UIUtils.dip2Px(context, 400f).toInt()
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        behavior?.peekHeight = peekHeight
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, peekHeight)
            setGravity(Gravity.BOTTOM)
            attributes.gravity = Gravity.BOTTOM
        }
    }
}
