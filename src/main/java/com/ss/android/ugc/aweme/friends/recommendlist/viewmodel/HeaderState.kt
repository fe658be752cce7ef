/*
 * Holds the header model as immutable view-model state and writes its own equality, hashing and
 * string form. Each of these first passes the call to PatchProxy through the shared
 * changeQuickRedirect field. It runs its own body only when the proxy result is not supported.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class HeaderState(val header: HeaderModel = HeaderModel()) : ab {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 112509)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Equality depends only on header, which matches hashCode below, since that hashes the
        // same field.
        return when {
            this === other -> true
            other is HeaderState -> header == other.header
            else -> false
        }
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112508)
        if (result.isSupported) {
            return result.result as Int
        }
        return header?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112512)
        if (result.isSupported) {
            return result.result as String
        }
        return "HeaderState(header=$header)"
    }
}
