/*
 * Holds a page response parsed by Gson: a nullable Aweme list, a has_more flag kept as an Int, a
 * cursor and a layer URL. It gives the response value equality over those four fields. Each of
 * equals, hashCode and toString first lets a Robust patch answer, and otherwise runs its own body.
 */
package com.ss.android.ugc.aweme.poi.dou.api

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.io.Serializable

data class PoiDouDiscountResponse(
        @SerializedName("items")
        val awemeList: List<Aweme>?,
        @SerializedName("has_more")
        var hasMore: Int,
        @SerializedName("cursor")
        val cursor: Long,
        @SerializedName("layer_url")
        val layerUrl: String
) : BaseResponse(), Serializable {
    override fun equals(other: Any?): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 149844)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Boolean
        }
        if (this === other) return true
        if (other !is PoiDouDiscountResponse) return false

        // Only the four declared fields are compared, so any state inherited from BaseResponse
        // takes no part in equality.
        if (awemeList != other.awemeList) return false
        if (hasMore != other.hasMore) return false
        if (cursor != other.cursor) return false
        if (layerUrl != other.layerUrl) return false

        return true
    }


    override fun hashCode(): Int {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149843)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        var result = awemeList?.hashCode() ?: 0
        // A 31-multiplier fold. With a null list, hasMore 1 and cursor 0, result goes 0, then 1,
        // then 31, and ends as 961 plus the URL's hash.
        result = 31 * result + hasMore
        result = 31 * result + cursor.hashCode()
        result = 31 * result + (layerUrl?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149846)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as String
        }
        return "PoiDouDiscountResponse(awemeList=${awemeList}, hasMore=$hasMore, cursor=${
        cursor}, layerUrl=$layerUrl)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
