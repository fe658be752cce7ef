/*
 * Gson-mapped, serializable record of the previous room's id, kept both as a number and as a
 * string.
 */
package com.bytedance.android.live.broadcast.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LastRoomInfo(
    @SerializedName("last_room_id")
    var roomId: Int? = null,
    @SerializedName("last_room_id_str")
    var roomIdStr: String? = null) : Serializable {

    /**
     * Counts as empty if either form is missing, the number is 0, or the string has no characters.
     */
    fun isEmpty(): Boolean {
        return this.roomId == null || this.roomId == 0 || this.roomIdStr.isNullOrEmpty()
    }
}
