/*
 * A runnable that sets a frame layout's left margin to a fixed value and shifts its divider child
 * by the same amount. Both changes apply only when the layout params support margins.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.R

/**
 * 左边间距应用。
 */
class LeftMarginApplier internal constructor(
    private val layout: FrameLayout,
    private val leftMargin: Int)
    : Runnable {
    override fun run() {
        val layoutParams = layout.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = leftMargin
            layout.layoutParams = layoutParams
        }
        val divider: View = layout.findViewById(R.id.left_buttons_divider_bt)
        val dividerParam = divider.layoutParams
        if (dividerParam is ViewGroup.MarginLayoutParams) {
            // Adds rather than assigns, so each run shifts the divider again. For example, running
            // it twice with 8 leaves the layout at 8 but moves the divider by 16.
            dividerParam.leftMargin += leftMargin
        }
        divider.layoutParams = dividerParam
    }
}
