/*
 * Header row made of a type and a title, which default to 0 and "". equals, hashCode and toString
 * are written by hand over those two fields. Each of them first lets PatchProxy return a patched
 * result. RelationDiff compares titles only by type and does not call this equals.
 */
package com.ss.android.ugc.aweme.following.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class RelationTitle(@JvmField val type: Int = 0, @JvmField val title: String = "") {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(obj: Any?): Boolean {
        val changeQuickRedirect = RelationTitle.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(obj), this, changeQuickRedirect, false, 109883)
        var equal = true
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The same reference is equal without checking fields. Otherwise obj must be a
        // RelationTitle with the same type and title; null or any other class gives false.
        if (this !== obj) {
            if (obj is RelationTitle) {
                if (this.type != obj.type || this.title != obj.title) {
                    equal = false
                }
            } else {
                return false
            }
        }
        return equal
    }

    override fun hashCode(): Int {
        val changeQuickRedirect = RelationTitle.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109882)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Uses the same fields as equals, so equal titles hash alike. For example, type 1 and
        // title "A" give 1*31 + 65 = 96.
        return (this.type.hashCode() * 31) + this.title.hashCode()
    }

    override fun toString(): String {
        val changeQuickRedirect = RelationTitle.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109885)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "RelationTitle(type=" + this.type + ", title=" + this.title + ")"
    }
}
