package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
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
}
