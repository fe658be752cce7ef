/*
 * Gson maps the JSON "permissions" array of this response onto a list of PermissionItem values.
 */
package com.bytedance.android.livesdk.chatroom.wgamex

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class CheckPermissionResponse(
    @SerializedName("permissions")
    val permissions: List<PermissionItem>
) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
