/*
 * Carries the list decoded from the poi_aweme_rank_list key and gives it value semantics. equals,
 * hashCode and toString each ask the hot-patch proxy first, and run their own code only when the
 * proxy reports no support.
 */
package com.ss.android.ugc.aweme.poi.model.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.api.BaseResponse

class PoiAwemeRankResponse: BaseResponse() {

    companion object {
        // Hot-patch hook consulted before each method body runs
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName(value = "poi_aweme_rank_list")
    @JvmField
    var poiAwemeRankList: List<ListProperty>? = null

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 150598)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        
        if (this === other) {
            return true
        }

        return when (other) {
            is PoiAwemeRankResponse -> {
                // Only the list is compared, element by element. Fields inherited from
                // BaseResponse are ignored, and two null lists are equal.
                poiAwemeRankList == other.poiAwemeRankList
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150597)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        
        var result = 0
        // Starting from 0, a null list hashes to 0 and an empty list to 1. This matches equals,
        // which also treats null and empty as different.
        result = 31 * result + (poiAwemeRankList?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150600)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        
        return "PoiAwemeRankResponse(poiAwemeRankList=$poiAwemeRankList)"
    }

}
