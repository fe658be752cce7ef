/*
 * Reports whether the user is in the experiment group of the "im_friend_video_dm_comment" test by
 * comparing the fetched integer with EXP.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("im_friend_video_dm_comment")
object ImFriendVideoApproveDmReplyExp {
    /**
     * 对照组
     */
    @Group(value = true)
    val ONLINE: Int = 0

    /**
     * 实验
     */
    @Group
    val EXP: Int = 1

    /**
     * AB 是否命中私信留言实验
     */
    fun isImFriendVideoApproveDmReplyExpGroup(): Boolean {
        // ONLINE (0) is the fallback, and only an exact result of 1 counts as a hit, so 0 or any
        // other value, such as 2, returns false.
        return ABTestManager.getInstance().getIntValue(ImFriendVideoApproveDmReplyExp::class.java, true, "im_friend_video_dm_comment", 31744, ONLINE) == EXP
    }
}
