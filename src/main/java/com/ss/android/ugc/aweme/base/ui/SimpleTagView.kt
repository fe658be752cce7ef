/*
 * Wraps one inflated tag layout in a FrameLayout and forwards setText to its tv_tag TextView.
 */
package com.ss.android.ugc.aweme.base.ui

import com.ss.android.ugc.aweme.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

class SimpleTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    init {
        // Inflated with attachToRoot false, so the layout is added by hand with wrap-content width
        // and match-parent height.
        val view = LayoutInflater.from(context).inflate(R.layout.simple_text_view_with_content_desc, this, false)
        textView = view.findViewById(R.id.tv_tag)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setText(text: String) {
        textView.text = text
    }
}
