/*
 * Event posted by OftenWatchAwemeService.getOftenWatchState when none of an author's cached items
 * is left unread. It is posted again on each later lookup of that author. Equality and hash depend
 * on uid alone, and each overridden method first defers to PatchProxy when patchRedirect is set.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ReadAllEvent(val uid : String) {
    override fun equals(other: Any?): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 109541)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        if (this === other) return true

        if (other !is ReadAllEvent) return false

        return uid == other.uid
    }

    override fun hashCode(): Int {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109540)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
        }
        // Equal uids give equal hashes, matching equals.
        return uid?.hashCode() ?: 0
    }

    override fun toString(): String {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109542)
            if (proxy.isSupported) {
                return proxy.result as String
            }
        }
        return "ReadAllEvent(uid=$uid)"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
