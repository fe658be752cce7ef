/*
 * Maps a RecommendUserListState to its recommendMobParams value. When PatchProxy reports the call
 * as supported, the patched result is returned instead of reading the state.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendMobParams
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState

object RecommendMobParamsMapper : Function1<RecommendUserListState, RecommendMobParams> {
    override fun invoke(state: RecommendUserListState): RecommendMobParams {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(state),
            this,
            changeQuickRedirect,
            false,
            110111
        )
        if (result.isSupported) {
            // This cast throws if the patched result is not a RecommendMobParams.
            return result.result as RecommendMobParams
        }
        return state.recommendMobParams
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
