/*
 * Takes a member list loaded for a group conversation and keeps the users whose followStatus is 0
 * and who are not blocked. When at least one user remains, it schedules FollowGuideTask on the UI
 * thread with those users, and the task then shows the panel's follow-guide dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import bolts.Task
import com.bytedance.im.core.model.Conversation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.conversation.UserInfoCallback
import com.ss.android.ugc.aweme.im.sdk.model.IMUserListResponse
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * 检查服务器返回的成员信息，进而弹出群关注的弹窗
 */
class FollowGuideCheck internal constructor(val panel: GroupChatPanel, val conversation: Conversation) : UserInfoCallback() {

    override fun onUserInfoLoaded(userInfo: IMUserListResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(userInfo), this, changeQuickRedirect, false, 116869).isSupported) {
            return
        }
        // A null user list does nothing, and an empty filter result schedules no task.
        userInfo.imUsers?.let {
            val toSayIds = getToSayHelloUsers(it)
            if (toSayIds.isNotEmpty()) {
                Task.call(FollowGuideTask(toSayIds, this), Task.UI_THREAD_EXECUTOR)
            }
        }
    }

    private fun getToSayHelloUsers(userInfo: List<IMUser>): List<IMUser> {
        return userInfo.filter {
            it.followStatus == 0 && !it.isBlock
        }
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
