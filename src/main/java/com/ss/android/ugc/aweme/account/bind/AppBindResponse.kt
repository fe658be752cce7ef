/*
 * Holds the status code and message of a bind response; Gson maps status_code and status_msg onto
 * the two nullable, mutable fields. Each of equals, hashCode and toString first asks PatchProxy
 * whether a replacement is supported and, if so, returns its result cast to the expected type;
 * otherwise it runs the field logic below.
 */
package com.ss.android.ugc.aweme.account.bind

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AppBindResponse(
    @SerializedName("status_code")
    var statusCode: Int? = null,
    @SerializedName("status_msg")
    var statusMessage: String? = null
) {
    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(
            arrayOf(other), this, quickRedirect, false,
            48474
        )
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (this === other) return true
        if (other !is AppBindResponse) return false

        // Kotlin's != on Int? and String? checks for null before calling equals, so two responses
        // whose fields are both null compare equal.
        if (statusCode != other.statusCode) return false
        if (statusMessage != other.statusMessage) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(), this, quickRedirect,
            false, 48472
        )
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // A null field contributes 0; statusCode 1 with a null message gives 31 * 1 + 0 = 31, and
        // reassigning a field later changes this value.
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(), this, quickRedirect,
            false, 48475
        )
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "AppBindResponse(statusCode=$statusCode, statusMessage=$statusMessage)"
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
