/*
 * An event that names a tab by a nullable Long id, with value equality on that id so that two
 * events for the same tab are equal. Each override first lets a Robust patch answer.
 */
package com.ss.android.ugc.aweme.poi.tab

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SwitchTabEvent(@JvmField val tabId: Long?) {

    override fun equals(other: Any?): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 149968)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Boolean
        }
        if (this === other) return true
        if (other !is SwitchTabEvent) return false
        // Kotlin's != on boxed Long values calls equals, so equal ids match even as distinct
        // objects, and null equals only null.
        if (tabId != other.tabId) return false
        return true
    }


    override fun hashCode(): Int {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149967)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        // A null id hashes to 0.
        return tabId?.hashCode() ?: 0
    }


    override fun toString(): String {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149970)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        return "SwitchTabEvent(id=${tabId})"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
