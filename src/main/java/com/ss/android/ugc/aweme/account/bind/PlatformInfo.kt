/*
 * Value type that pairs a display name and an icon resource ID with a type string, and compares
 * instances on all three fields. As in the other patched methods, each override returns
 * PatchProxy's result when it reports support and otherwise runs its own logic.
 */
package com.ss.android.ugc.aweme.account.bind

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class PlatformInfo(
    val name: String,
    val iconResID: Int,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(
            arrayOf(other), this, quickRedirect, false,
            48484
        )
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (this === other) return true
        if (other !is PlatformInfo) return false

        if (name != other.name) return false
        if (iconResID != other.iconResID) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(), this, quickRedirect,
            false, 48483
        )
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // Combines the fields in declaration order with multiplier 31, giving 31 * (31 *
        // name.hashCode() + iconResID) + type.hashCode(); no field is nullable, so no null branch
        // is needed.
        var result = name.hashCode()
        result = 31 * result + iconResID
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(), this, quickRedirect,
            false, 48485
        )
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "PlatformInfo(name=$name, iconResID=$iconResID, type=$type)"
    }

    /**
     * Shared by all instances; each override passes it to PatchProxy along with its own arguments.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
