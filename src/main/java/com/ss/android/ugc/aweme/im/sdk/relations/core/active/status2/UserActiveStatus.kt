/*
 * Immutable value pairing a user's last active time with the time it was fetched. Equality
 * compares both fields, and toString builds "UserActiveStatus(lastActiveTime=…, lastFetchTime=…)"
 * unless the patch proxy supplies the text.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class UserActiveStatus(@JvmField val lastActiveTime: Long, @JvmField val lastFetchTime: Long) {

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124415)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "UserActiveStatus(lastActiveTime=" + lastActiveTime +
            ", lastFetchTime=" + lastFetchTime +
            ")"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
