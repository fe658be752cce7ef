package com.bytedance.android.live.liveinteract.widget.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.R

/** The PK result of a link-up: the anchor's icon, the boost mask and the star. */
class PkResultLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.live_interact_pk_result, this)
    }
}
