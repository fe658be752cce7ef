/*
 * Serializable Gson model for a special-topic live card that holds an optional list of rooms. Its
 * equals, hashCode and toString follow the pattern of consulting PatchProxy first and then using
 * the rooms field alone.
 */
package com.ss.android.ugc.aweme.live.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class SpecialTopicLiveCardStruct(
    @SerializedName("rooms")
    val rooms: List<LiveRoom>? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 131949)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else when {
            this === other -> true
            // Uses List equality, so the result depends on how LiveRoom defines equals.
            other is SpecialTopicLiveCardStruct -> rooms == other.rooms
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 131948)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else rooms?.hashCode() ?: 0
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 131950)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "SpecialTopicLiveCardStruct(rooms=" + rooms + ")"
    }

    /**
     * The companion field is static, so it is not part of an instance's Java-serialized state.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
