package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/** The tag row of a barrage item; [barrageTag] is the id of the video whose bullets show now. */
class BarrageTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tagText = TextView(context).also {
        it.setTextColor(Color.WHITE)
        it.textSize = 11f
        addView(it)
    }

    /** Shows the relation label of the params' video as the tag. */
    fun bind(params: VideoItemParams?) {
        tagText.text = params?.mAweme?.relationLabel?.labelInfo
    }

    companion object {
        @JvmStatic
        var barrageTag: String = ""
    }
}
