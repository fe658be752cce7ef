package com.ss.android.ugc.aweme.setting.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * The action map is nullable, so an absent "action" key leaves it null rather than empty.
 */
data class VerifyTypeSetting(
        @SerializedName("action")
        val action: Map<String, VerifyTypeAction>?
) {
    companion object {
        // Robust hot-patch hook; set when a patch replaces methods of this class.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
