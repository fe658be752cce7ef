/*
 * Holds the list of rooms that Gson reads from a JSON "rooms" key, with equality, hashing and text
 * written out by hand. Each of the three methods first asks PatchProxy and returns its result when
 * isSupported.
 */
package com.bytedance.android.livesdk.chatroom.model

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class RecommendedRooms(
        @SerializedName("rooms") val rooms: List<Room>? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 19778)
        if (result.isSupported) {
            return (result.result as Boolean)
        } else {
            // Identity short-circuits; otherwise two instances match when their rooms lists are
            // equal element by element, or when both are null.
            return when {
                this === other -> true
                other is RecommendedRooms -> this.rooms == other.rooms
                else -> false
            }
        }
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19777)
        if (result.isSupported) {
            return (result.result as Int)
        } else {
            // Null rooms hash to 0, so two instances with null lists agree in both equals and
            // hashCode.
            return this.rooms?.hashCode() ?: 0
        }
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19780)
        if (result.isSupported) {
            return (result.result as String)
        } else {
            return "RecommendedRooms(rooms=" + this.rooms + ")"
        }
    }
}
