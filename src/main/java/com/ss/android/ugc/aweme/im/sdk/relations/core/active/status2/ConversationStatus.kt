/*
 * Holds one conversation's online flag and its localized toast texts as parsed from JSON.
 * getToastContent picks out the text tagged "zh". The toast setter and the getter both ask the
 * patch proxy first and skip their own body when it reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class ConversationStatus : Serializable {

    @SerializedName("conv_id")
    var convId: String = ""

    @SerializedName("online")
    var online: Boolean = false

    @SerializedName("toast")
    internal var toast: List<ToastItem> = ArrayList()
        set(value) {
            // When the proxy handles the call, the assignment is skipped and the previous list
            // stays in place.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 124413).isSupported) {
                return
            }
            field = value
        }

    fun getToastContent(): String? {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124414)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String?
        }
        // Returns the content of the first entry whose lang is exactly "zh". It returns null for
        // an empty list or no match; for example, [en, zh-TW] gives null.
        return toast.find { it.lang == "zh" }?.content
    }

    class ToastItem {

        @JvmField
        @SerializedName("lang")
        var lang: String = ""

        @JvmField
        @SerializedName("content")
        var content: String = ""
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
