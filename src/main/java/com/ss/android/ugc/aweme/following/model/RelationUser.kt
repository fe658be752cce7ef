/*
 * User row made of a type, the User, an order and a requestId. equals and hashCode are written by
 * hand over all four fields, and toString prints them. Each of these three methods first lets
 * PatchProxy return a patched result. RelationDiff decides row identity from type and uid only, so
 * these stricter methods affect only code that calls them directly.
 */
package com.ss.android.ugc.aweme.following.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.profile.model.User

data class RelationUser(@JvmField val type: Int, @JvmField val user: User, @JvmField val order: Int = 0, @JvmField val requestId: String = "") {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(obj: Any?): Boolean {
        val changeQuickRedirect = RelationUser.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(obj), this, changeQuickRedirect, false, 109889)
        var equal = true
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this !== obj) {
            if (obj is RelationUser) {
                // order and requestId take part, so the same user at another order, or from
                // another request, is not equal.
                if (this.type != obj.type || this.user != obj.user || this.order != obj.order || this.requestId != obj.requestId) {
                    equal = false
                }
            } else {
                return false
            }
        }
        return equal
    }

    override fun hashCode(): Int {
        val changeQuickRedirect = RelationUser.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109887)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Combines the four fields with 31 multipliers in Int arithmetic, which wraps on overflow.
        // For example, type 1, order 0 and requestId "x" give ((31 + u)*31 + 0)*31 + 120, where u
        // is user.hashCode().
        return (((((this.type.hashCode() * 31) + this.user.hashCode()) * 31) + this.order.hashCode()) * 31) + this.requestId.hashCode()
    }

    override fun toString(): String {
        val changeQuickRedirect = RelationUser.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109890)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The user part comes from the User's own toString.
        return "RelationUser(type=" + this.type + ", user=" + this.user + ", order=" + this.order + ", requestId=" + this.requestId + ")"
    }
}
