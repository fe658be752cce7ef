/*
 * Reads the recommendUserType integer from a recommend-user list state, as a singleton usable
 * wherever a (RecommendUserListState) -> Int function is expected.
 */
package com.ss.android.ugc.aweme.recommend

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState

object RecommendUserTypeMapper : (RecommendUserListState) -> Int {
    // Robust hot-patch redirect, assigned at runtime when a patch is loaded.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override operator fun invoke(state: RecommendUserListState): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 162576)
        // When a loaded patch handles the call, its result, which must be an Int, is returned
        // instead of the state's field.
        return if (result.isSupported) {
            result.result as Int
        } else state.recommendUserType
    }

}
