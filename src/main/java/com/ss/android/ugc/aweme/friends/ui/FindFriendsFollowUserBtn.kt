package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn

/**
 * The find-friends rows' follow button: the follow button, whose text view the row finds by its id;
 * in the new top style a followed user's button is outlined.
 */
class FindFriendsFollowUserBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FollowUserBtn(context, attrs, defStyle) {
    init {
        textView.id = R.id.find_friends_follow_text
    }

    /** The new top style: a followed user's button is outlined, an unfollowed one filled. */
    fun setFindFriendParamNewStyle(followed: Boolean) {
        setBackgroundResource(if (followed) R.drawable.find_friends_follow_outline else 0)
    }

    fun applyDefaultStyle() = setBackgroundResource(0)
}
