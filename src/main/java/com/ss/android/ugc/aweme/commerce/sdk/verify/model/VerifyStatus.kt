/*
 * Carries the verification status number that Gson reads from the "realname_verify_status" key,
 * and is Serializable like its enclosing response.
 */
package com.ss.android.ugc.aweme.commerce.sdk.verify.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class VerifyStatus(
    @SerializedName("realname_verify_status")
    val verifyStatus: Int
) : Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        // A supported patch result replaces the built-in text below.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 70376)
        if (result.isSupported) {
            return result.result as String
        }
        return "UserProfileDTO(verifyStatus=$verifyStatus)"
    }
}
