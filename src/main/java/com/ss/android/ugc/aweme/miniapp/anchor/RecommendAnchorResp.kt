/*
 * Gson model of a recommended-anchor response: status code, status message and a list of Anchor
 * objects. It has value equality over all three fields, and each override first lets PatchProxy
 * supply the result.
 */
package com.ss.android.ugc.aweme.miniapp.anchor

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.anchor.Anchor

class RecommendAnchorResp {

    /**
     * 返回状态码
     */
    @JvmField
    @SerializedName("status_code")
    var statusCode = 0

    /**
     * 返回状态信息
     */
    @JvmField
    @SerializedName("status_msg")
    var statusMsg: String? = null

    /**
     * 返回推荐锚点列表
     */
    @JvmField
    @SerializedName("recommend_anchor")
    var recommendAnchorList: List<Anchor>? = null

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect,
            false, 139124).let {
        if (it.isSupported) {
            it.result as Boolean
        } else this === other || other is RecommendAnchorResp && statusCode == other.statusCode && statusMsg == other.statusMsg && recommendAnchorList == other.recommendAnchorList
    }

    override fun hashCode(): Int = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
            139123).let {
        if (it.isSupported) {
            it.result as Int
        } else {
            (31 * statusCode + (statusMsg?.hashCode() ?: 0)) * 31 + (recommendAnchorList?.hashCode() ?: 0)
        }
    }

    override fun toString(): String = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
            139126).let {
        if (it.isSupported) {
            it.result as String
        } else {
            "RecommendAnchorResp(statusCode=$statusCode, statusMsg=$statusMsg, recommendAnchorList=$recommendAnchorList)"
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
