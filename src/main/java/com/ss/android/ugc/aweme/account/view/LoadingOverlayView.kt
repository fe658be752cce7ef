/*
 * Builds a loading overlay: construction inflates the layout into this view and makes its loading
 * layout visible.
 */
package com.ss.android.ugc.aweme.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.widget.DmtLoadingLayout

class LoadingOverlayView private constructor(context: Context, text: String = "", attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(2131689769, this)
        (findViewById(2131171197) as? DmtLoadingLayout)?.visibility = View.VISIBLE
    }
}
