/*
 * Identifies one active-status fetch target by a numeric type and an id. Items are built through
 * ofSecUid (type d.a.a) or ofConversation (type d.a.b), and isConversation tests for the latter.
 * equals and hashCode both use exactly type and id, so equal items collapse into one entry in
 * hash-based collections.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

import com.bytedance.im.core.a.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 在线状态拉取标识，secUid 或者 conversationId
 *
 */
class ActiveFetchItem(val type: Int, val id: String) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun ofSecUid(secUid: String): ActiveFetchItem {
            val result = PatchProxy.proxy(arrayOf(secUid), this, changeQuickRedirect, false, 124369)
            if (result.isSupported) {
                return result.result as ActiveFetchItem
            }
            return ActiveFetchItem(d.a.a, secUid)
        }

        fun ofConversation(conversationId: String): ActiveFetchItem {
            val result = PatchProxy.proxy(arrayOf(conversationId), this, changeQuickRedirect, false, 124370)
            if (result.isSupported) {
                return result.result as ActiveFetchItem
            }
            return ActiveFetchItem(d.a.b, conversationId)
        }
    }

    val isConversation get() = type == d.a.b

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 124372)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true

        // Rejects null and any object of another class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ActiveFetchItem

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124371)
        if (result.isSupported) {
            return result.result as Int
        }
        // Consistent with equals; e.g. type 1 and an id hashing to 100 give 131. Int overflow
        // simply wraps.
        return type * 31 + id.hashCode()
    }
}
