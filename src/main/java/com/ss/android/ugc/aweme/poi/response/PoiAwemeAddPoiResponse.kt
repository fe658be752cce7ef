/*
 * Wraps a single nullable success flag that Gson reads from the success key, and gives it value
 * equality, hashing and a readable string. Each of the three overrides defers to a Robust patch
 * when one takes the call.
 */
package com.ss.android.ugc.aweme.poi.response

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

class PoiAwemeAddPoiResponse : BaseResponse() {
    /**
     * Three states are possible: true, false, or null when the key was not set; null equals only
     * null.
     */
    @SerializedName("success")
    @JvmField
    var success: Boolean? = null
    override fun equals(other: Any?): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 149780)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Boolean
        }
        if (this === other) return true
        if (other !is PoiAwemeAddPoiResponse) return false
        if (success != other.success) return false
        return true
    }


    override fun hashCode(): Int {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149779)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        // A null flag hashes to 0, which agrees with equals, where two null flags count as equal.
        return success?.hashCode() ?: 0
    }


    override fun toString(): String {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149782)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        // The printed label is PoiAwemeAddPoiResp rather than the class name, so searches in logs
        // must use that text.
        return "PoiAwemeAddPoiResp(success=${success})"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
