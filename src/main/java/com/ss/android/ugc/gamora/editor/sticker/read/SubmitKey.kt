/*
 * A Gson-mapped holder for the "s_key" field, with equality, hashing and a text form written by
 * hand. Each of these first lets a Robust patch return its own result instead. Two keys are equal
 * when their strings match, and two null keys count as equal.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class SubmitKey(
        @SerializedName("s_key") val key: String? = null
) {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 206894)
        return if (proxy.isSupported)  {
            proxy.result as Boolean
        } else (this === other) || (other is SubmitKey && key == other.key)
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 206893)
        return if (proxy.isSupported)  {
            proxy.result as Int
        } else {
            // A null key hashes to 0, which agrees with equals treating two null keys as equal.
            return key?.hashCode() ?: 0
        }
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 206895)
        return if (proxy.isSupported)  {
            proxy.result as String
        } else  "SubmitKey(key=$key)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
