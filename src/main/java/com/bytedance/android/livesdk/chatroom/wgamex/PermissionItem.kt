/*
 * Holds one permission entry; Gson reads the JSON keys "status" and "auth_kind" into its two Int
 * fields.
 */
package com.bytedance.android.livesdk.chatroom.wgamex

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class PermissionItem(
    @SerializedName("status")
    val status: Int,
    @SerializedName("auth_kind")
    val authKind: Int
) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
