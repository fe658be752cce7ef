/*
 * Serializable data class holding one integer, action, which Gson reads from and writes to the
 * JSON key "action".
 */
package com.ss.android.ugc.aweme.im.sdk.payload

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class IMBusinessWsPayload(@SerializedName("action") val action: Int) : Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
