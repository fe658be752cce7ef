/*
 * Feed variant of FansFollowUserBtn that overrides the layout resource, the follow text color
 * resource, and a default width that callers can read and replace.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.friends.ui.FansFollowUserBtn

class FeedFollowUserBtn : FansFollowUserBtn {

    /**
     * Kotlin runs this initializer after the superclass constructor, so a getDefaultWidth call
     * made during super construction sees 0f, not 126.5f; later calls return the last value passed
     * to setDefaultWidth.
     */
    private var mDefaultWidth = 126.5f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayout(): Int = 2131690590

    override fun getDefaultWidth(): Float = mDefaultWidth

    override fun setDefaultWidth(width: Float) {
        mDefaultWidth = width
    }

    override fun getFollowButtonTextColorRes(): Int = 2131623996

    companion object
}
