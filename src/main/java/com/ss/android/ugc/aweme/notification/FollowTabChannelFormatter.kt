/*
 * Turns a follow-tab channel into a short text of its id and count, usable anywhere a
 * (FollowTabChannel) -> String function is expected.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notice.api.bean.FollowTabChannel

object FollowTabChannelFormatter : (FollowTabChannel) -> String {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(channel: FollowTabChannel): String {
        val result = PatchProxy.proxy(arrayOf<Any>(channel), this, changeQuickRedirect, false, 145284)
        if (result.isSupported) return result.result as String
        // Example: channel id 3 with count 5 gives followTabChannel(3)=5.
        return "followTabChannel(${channel.channelId})=${channel.count}"
    }
}
