/*
 * Reads the recommend mob params from a RecommendUserListState and returns null when the state
 * holds none.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendMobParams
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState

internal object RecommendMobParamsGetter : (RecommendUserListState) -> RecommendMobParams? {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(it: RecommendUserListState): RecommendMobParams? {
        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110245)
        // A result that PatchProxy marks as supported is cast and returned in place of the state's
        // field.
        if (result.isSupported) return result.result as RecommendMobParams?
        return it.recommendMobParams
    }
}
