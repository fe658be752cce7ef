/*
 * A Gson-mapped pair of the "s_key" and "v_str" strings, with equality, hashing and a text form
 * written by hand, each of which a Robust patch may take over. Two instances are equal only when
 * both fields match, with null equal to null.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class TextAudioData(
        @SerializedName("s_key") val key: String? = null,
        @SerializedName("v_str") val audio: String? = null
) {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 206898)
        return if (proxy.isSupported)  {
            proxy.result as Boolean
        } else (this === other) || (other is TextAudioData && key == other.key && audio == other.audio)
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 206897)
        return if (proxy.isSupported)  {
            proxy.result as Int
        } else key.hashCode() * 31 + audio.hashCode()
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 206901)
        return if (proxy.isSupported)  {
            proxy.result as String
        } else  "TextAudioData(key=$key, audio=$audio)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
