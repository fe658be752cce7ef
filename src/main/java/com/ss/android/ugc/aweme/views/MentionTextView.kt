package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.model.TextExtraStruct

/** The text view of texts that carry @mentions (TagLayout's dynamic label). */
open class MentionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DmtTextView(context, attrs, defStyleAttr) {

    /** Tells which text extras (mentions, tags) of the text are kept. */
    interface TextExtraFilter {
        fun filter(textExtraStruct: TextExtraStruct): Boolean
    }
}
