/*
 * Carries the poi_room object from a Gson-parsed response and defines equality, hashing and
 * printing on that object alone. A Robust patch, when present and supporting the call, answers
 * each of these instead.
 */
package com.ss.android.ugc.aweme.poi.response

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

class PoiRoomResponse : BaseResponse() {
    /**
     * Compared with PoiRoomStruct's equals, so two responses are equal only as far as that type's
     * equality goes; null matches only null.
     */
    @SerializedName("poi_room")
    @JvmField
    var poiRoom: PoiRoomStruct? = null
    override fun equals(other: Any?): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 149805)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Boolean
        }
        if (this === other) return true
        if (other !is PoiRoomResponse) return false
        if (poiRoom != other.poiRoom) return false
        return true
    }


    override fun hashCode(): Int {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149804)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        return poiRoom?.hashCode() ?: 0
    }


    override fun toString(): String {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149807)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        // Printed under the label poiRoomStruct rather than the property name poiRoom.
        return "PoiRoomResponse(poiRoomStruct=${poiRoom})"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
