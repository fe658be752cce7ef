/*
 * Holds two nullable flags as the state type of the record MV screen, implementing ab. Its equals,
 * hashCode and toString are written out field by field. Each of them first lets the redirect
 * supply the answer.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Both flags default to null, so RecordMVState() has neither set.
 */
data class RecordMVState(
        val relayout: Boolean? = null,
        val topMargin: Boolean? = null
) : ab {
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 195983)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is RecordMVState) return false

        // Boolean? comparison treats null as equal only to null, so null and false are different
        // states.
        if (relayout != other.relayout) return false
        if (topMargin != other.topMargin) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 195982)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null flag adds 0; for relayout = true and topMargin = null this gives 31 × 1231 + 0 =
        // 38161, and both null gives 0.
        var result = relayout?.hashCode() ?: 0
        result = 31 * result + (topMargin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 195986)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "RecordMVState(relayout=$relayout, topMargin=$topMargin)"
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
