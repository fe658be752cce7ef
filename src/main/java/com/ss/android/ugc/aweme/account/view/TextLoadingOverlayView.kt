/*
 * Builds a loading overlay with a caption: construction inflates the layout, sets the caption and
 * shows the loading layout, and setVisibility passes each later change down to that loading
 * layout.
 */
package com.ss.android.ugc.aweme.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtLoadingLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextLoadingOverlayView private constructor(context: Context, text: String = "", attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        LayoutInflater.from(context).inflate(2131689770, this)
        (findViewById(2131172324) as TextView).text = text
        (findViewById(2131171197) as? DmtLoadingLayout)?.visibility = View.VISIBLE
    }

    override fun setVisibility(visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(visibility), this, patchRedirect, false, 50023).isSupported) {
            return
        }
        super.setVisibility(visibility)
        (findViewById(2131171197) as? DmtLoadingLayout)?.visibility = visibility
    }
}
