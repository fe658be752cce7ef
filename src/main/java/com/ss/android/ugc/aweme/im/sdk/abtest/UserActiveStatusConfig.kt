package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * data:
 *
 *    activeDelay     活跃状态延迟
 *    reportDuration  上报活跃状态间隔
 *    pullDuration    拉取活跃状态间隔
 *    groupDelay      分组延迟
 */

data class UserActiveStatusConfig(
        @SerializedName("delay")
        val activeDelay: Int,
        @SerializedName("heartbeat")
        val reportDuration: Int,
        @SerializedName("im_heartbeat")
        val pullDuration: Int,
        @SerializedName("group_delay")
        val groupDelay: Int) {

    /** How long (s) after a group's last message its active status may take the message's place. */
    @JvmField
    val lastMessageIntervalSeconds: Int = groupDelay

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The generated data-class toString is replaced so a patch can override it; equals and
     * hashCode stay generated.
     */
    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116579)
        return if (result.isSupported) {
            (result.result as String
                    )
        } else "UserActiveStatusConfig(activeDelay=$activeDelay, reportDuration=$reportDuration, pullDuration=$pullDuration, groupDelay=$groupDelay)"
    }

}
