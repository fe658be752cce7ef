/*
 * Holds one user action on an item: gid, action code, time and event type.
 */
package com.ss.android.ugc.aweme.feed.helper

import com.meituan.robust.ChangeQuickRedirect

data class NewUserBehavior(
        @JvmField val gid: String,
        @JvmField val action: Int,
        @JvmField val actionTime: Long,
        @JvmField val eventType: String,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField
    var remark = ""

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
