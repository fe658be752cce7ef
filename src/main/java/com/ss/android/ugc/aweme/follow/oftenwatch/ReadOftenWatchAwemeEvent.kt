/*
 * Event posted for each cached item whose aid matches the video passed to getOftenWatchState,
 * after that item is marked read. It names the author uid and the video aid. Equality compares
 * both fields, and each overridden method first defers to PatchProxy when patchRedirect is set.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ReadOftenWatchAwemeEvent(val uid: String, val aid: String) {
    override fun equals(other: Any?): Boolean {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 109546)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        if (this === other) return true

        if (other !is ReadOftenWatchAwemeEvent) return false

        if (uid != other.uid || aid != other.aid)
            return false
        return true
    }

    override fun hashCode(): Int {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109545)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
        }
        // Computes 31 * uid.hashCode() + aid.hashCode(), so swapping uid and aid generally gives a
        // different hash.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (aid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        if (patchRedirect != null) {
            val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 109548)
            if (proxy.isSupported) {
                return proxy.result as String
            }
        }
        return "ReadOftenWatchAwemeEvent(uid=$uid, aid=$aid)"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
