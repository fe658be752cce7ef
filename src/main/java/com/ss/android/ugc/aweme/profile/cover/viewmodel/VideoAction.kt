/*
 * Holds a typed action with an optional payload, compared and hashed by both fields. Each override
 * returns a patch result instead when PatchProxy reports support.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class VideoAction(
        @JvmField val type: String? = "",
        @JvmField val data: Any? = null) {

    /** The action's type, under the name the page reads it by. */
    val action: String?
        get() = type

    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 155986)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Identity is checked first, then type and data are compared with ==, which treats two
        // nulls as equal.
        return this === other || (other is VideoAction && type == other.type && data == other.data)
    }

    /**
     * Null fields count as 0, so a fully null action hashes to 0. Type's hash times 31 plus data's
     * hash uses the same fields as equals.
     */
    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155985)
        return if (patch.isSupported) {
            patch.result as Int
        } else {
            ((type?.hashCode() ?: 0) * 31) + (data?.hashCode() ?: 0)
        }
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155987)
        if (patch.isSupported) {
            return patch.result as String
        }
        return "VideoAction(type=$type, data=$data)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
