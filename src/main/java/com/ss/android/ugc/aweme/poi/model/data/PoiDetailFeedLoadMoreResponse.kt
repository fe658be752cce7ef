/*
 * Holds one response made of an item list, an Int has-more flag, a Long cursor, a total count and
 * two optional header strings, all filled by Gson from the named keys. Every constructor parameter
 * has a default, so Kotlin also emits a no-argument constructor, and absent keys keep those
 * defaults. equals, hashCode and toString first defer to the hot-patch proxy. Otherwise they cover
 * all six fields.
 */
package com.ss.android.ugc.aweme.poi.model.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

class PoiDetailFeedLoadMoreResponse(@SerializedName("aweme_list") @JvmField val awemes: @JvmSuppressWildcards List<Aweme> = ArrayList(),
                                    @SerializedName("has_more") @JvmField val hasMore: Int = 0,
                                    @SerializedName("next_cursor") @JvmField val nextCursor: Long = 0,
                                    @SerializedName("item_total_count") @JvmField val totalItemCount: Int = 0,
                                    @SerializedName("title") @JvmField val title: String? = null,
                                    @SerializedName("sub_title") @JvmField val subTitle: String? = null): BaseResponse() {

    companion object {
        // Hot-patch hook consulted before each method body runs
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 150593)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        
        if (this === other) {
            return true
        }

        return when (other) {
            is PoiDetailFeedLoadMoreResponse -> {
                // All six fields take part, and the list is compared element by element. Fields
                // inherited from BaseResponse are not compared.
                awemes == other.awemes && hasMore == other.hasMore
                        && nextCursor == other.nextCursor && totalItemCount == other.totalItemCount
                        && title == other.title && subTitle == other.subTitle
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150592)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        
        // Seeded with the list's hash rather than 0. The Int fields are added as they are, and Int
        // overflow simply wraps around.
        var result = awemes.hashCode()
        result = 31 * result + hasMore
        // If result is 10 here and nextCursor is 5, this step gives 31*10+5 = 315. A Long's hash
        // XORs its high 32 bits into its low 32.
        result = 31 * result + nextCursor.hashCode()
        result = 31 * result + totalItemCount
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150595)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        
        return "DetailPoiFEFeedLoadMoreResponse(awemes=$awemes, hasMore=$hasMore, nextCursor=$nextCursor, totalItems=$totalItemCount, title=$title, subTitle=$subTitle)"
    }

}
