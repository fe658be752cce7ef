/*
 * Inflates a tag item layout into this FrameLayout and sets text on its tv_tag view.
 */
package com.ss.android.ugc.aweme.base.ui

import com.ss.android.ugc.aweme.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.widget.DmtTextView

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_item, this)
    }

    fun setText(text: String) {
        // Looks up the tv_tag view on every call rather than caching it.
        val textView = findViewById<DmtTextView>(R.id.tv_tag)
        textView.text = text
    }
}
