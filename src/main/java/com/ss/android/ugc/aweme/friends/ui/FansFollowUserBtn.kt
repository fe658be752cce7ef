package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn

/** The follow button of the fans' and recommended users' rows: a [FollowUserBtn] whose text face can be set. */
open class FansFollowUserBtn @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FollowUserBtn(context, attrs, defStyleAttr) {

    /** Shows the follow status ([FollowUserBtn.setFollowStatus]). */
    fun updateFollowStatus(followStatus: Int, followerStatus: Int) {
        setFollowStatus(followStatus, followerStatus)
    }

    fun setTypeface(typeface: Typeface?) {
        textView.typeface = typeface
    }

    /** The button's width in dp while its layout leaves the width to it (wrap_content); 0: its text's width. */
    open fun getDefaultWidth(): Float = 0f

    open fun setDefaultWidth(width: Float) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultWidth()
        if (width > 0 && layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(UIUtils.dip2Px(context, width).toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
