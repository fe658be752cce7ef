package com.ss.android.ugc.aweme.commercialize.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The ad tag on an ad item. Written from its one caller (newfollow's HideAdTagRunnable, which hides
 * the tag once its time is up); what the tag shows is not in the tree.
 */
class SearchAdTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Shows or hides the tag. */
    fun setTagVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
