/*
 * Holds a response made of the items under aweme_list plus a has-more flag, two header strings, a
 * view count and a page number, all filled by Gson from the named keys. Every field is a var, so
 * callers can change the object after decoding. equals and hashCode cover all six fields, and each
 * method first defers to the hot-patch proxy.
 */
package com.ss.android.ugc.aweme.poi.nearby.around

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * hasMore and curPage default to 1 and totalViewCount to 0. These defaults apply to absent keys
 * because every parameter has a default, which gives the class a no-argument constructor.
 */
class PoiAroundHotAwemeResponse(@SerializedName("aweme_list") @JvmField var awemeList: List<Aweme> = ArrayList(),
                                @SerializedName("has_more") @JvmField var hasMore: Int = 1,
                                @SerializedName("title") @JvmField var title: String = "",
                                @SerializedName("sub_title") @JvmField var subTitle: String = "",
                                @SerializedName("total_view_count") @JvmField var totalViewCount: Int = 0,
                                @SerializedName("cur_page") @JvmField var curPage: Int = 1
): BaseResponse() {

    companion object {
        // Hot-patch hook consulted before each method body runs
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 150791)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        
        if (this === other) {
            return true
        }

        return when (other) {
            is PoiAroundHotAwemeResponse -> {
                awemeList == other.awemeList && hasMore == other.hasMore && title == other.title && subTitle == other.subTitle && totalViewCount == other.totalViewCount && curPage == other.curPage
            }
            else -> false
        }
    }

    /**
     * The fields are mutable, so an instance used as a hash set element or map key must not change
     * afterwards, or later lookups use a different hash.
     */
    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150790)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        
        var result = awemeList.hashCode()
        // With an empty list (hash 1) and hasMore left at 1, this step gives 31*1+1 = 32.
        result = 31 * result + hasMore
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + totalViewCount
        result = 31 * result + curPage
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150793)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        
        return "PoiAroundHotAwemeResponse(awemeList=$awemeList, hasMore=$hasMore, title=$title, subTitle=$subTitle, totalViewCount=$totalViewCount, curPage=$curPage)"
    }

}
