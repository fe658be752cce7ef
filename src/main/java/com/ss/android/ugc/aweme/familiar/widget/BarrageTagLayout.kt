package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The tag row of a barrage item; [barrageTag] is the id of the video whose bullets show now. */
class BarrageTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        @JvmStatic
        var barrageTag: String = ""
    }
}
