/*
 * Holds a Gson-mapped response with a status code, a status message and a list of Anchor items,
 * keyed by the SerializedName names. Equality, hash and string form all cover the same three
 * fields, so two responses with equal fields compare equal. Each of these methods first asks
 * PatchProxy, and when the call is supported the patch's result is returned instead of running the
 * body.
 */
package com.ss.android.ugc.aweme.commercialize.anchor

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class AnchorListResp {
    @JvmField
    @SerializedName("status_code")
    var statusCode = 0

    @JvmField
    @SerializedName("status_msg")
    var statusMsg: String? = null

    @JvmField
    @SerializedName("anchor_list")
    var anchorList: List<Anchor>? = null

    override fun equals(other: Any?): Boolean {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 71650)
        if(patchResult.isSupported){
            return patchResult.result as Boolean
        }
        if (this === other) {
            return true
        }

        if (other !is AnchorListResp) {
            return false
        }

        // Lists are compared with their own equals, so two null lists match but a null list and an
        // empty list do not.
        if (statusCode != other.statusCode || statusMsg != other.statusMsg || anchorList != other.anchorList) {
            return false
        }

        return true
    }

    override fun toString(): String {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 71651)
        if(patchResult.isSupported){
            return patchResult.result as String
        }
        return "AnchorListResp(statusCode=$statusCode, statusMsg=$statusMsg, anchorList=$anchorList)"
    }

    override fun hashCode(): Int {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 71649)
        if(patchResult.isSupported){
            return patchResult.result as Int
        }
        // Uses a 31-multiplier hash over the fields that equals compares, with a null field
        // counting as 0, so equal responses get equal hashes.
        var result = statusCode.hashCode()
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        result = 31 * result + (anchorList?.hashCode() ?: 0)
        return result
    }
    companion object {
        @JvmStatic
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
