/*
 * Gson model for a feed-list response whose only field is the "data" array. Equals, hashCode and
 * toString are written out by hand and each routes through PatchProxy first. Without a patch they
 * behave like the data-class defaults for the single field.
 */
package com.ss.android.ugc.aweme.live.feedpage

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class FeedListResult(
    @JvmField @SerializedName("data") val data: List<FeedItem>?
) {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 131364)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else when {
            this === other -> true
            // Compares the two lists element by element, so two results that both hold null data
            // are equal.
            other is FeedListResult -> data == other.data
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 131363)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else data?.hashCode() ?: 0
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 131365)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "FeedListResult(data=" + data + ")"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
