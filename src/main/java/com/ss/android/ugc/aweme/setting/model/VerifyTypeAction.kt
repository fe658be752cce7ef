package com.ss.android.ugc.aweme.setting.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * The JSON field "link" maps by its Kotlin name because it has no SerializedName; renaming the
 * property breaks parsing.
 */
data class VerifyTypeAction(
        @SerializedName("action_type")
        val actionType: Int,
        @SerializedName("toast_key")
        val toastKey: String?,
        val link: String?
) {
    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
