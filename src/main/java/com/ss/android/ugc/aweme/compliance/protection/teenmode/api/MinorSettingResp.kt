/*
 * A response model that adds a Gson-mapped log_pb field to BaseResponse and bases equality,
 * hashing and its text form on that field alone. Each override first offers the call to PatchProxy
 * with its own numeric id and returns the patched result when isSupported is true; otherwise it
 * runs the logic shown.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.api

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

class MinorSettingResp : BaseResponse() {
    @SerializedName("log_pb")
    @JvmField
    var logPb: LogPbBean? = null
    /**
     * Only logPb is compared, so fields declared in BaseResponse play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 79243)
        return if (proxy.isSupported) proxy.result as Boolean else if (this !== other) {
            if (other is MinorSettingResp) {
                if (logPb == other.logPb) {
                    return true
                }
            }
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 79242)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (logPb != null) logPb.hashCode() else 0
    }

    override fun toString(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 79244)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "MinorSettingResp(logPb=$logPb)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
