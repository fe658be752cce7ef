package com.ss.android.ugc.aweme.comment.widgets

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtStatusView

/** The GIF search panel's status: loading, empty and error pages, none of them over the results. */
class SearchGifStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DmtStatusView(context, attrs) {
    /** The results show: no status page over them. */
    fun showContent() = reset()
}
