/*
 * For any given RecommendListState, returns a copy whose reportId is the string captured at
 * construction; other fields stay as they were.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReportIdUpdater(private val reportId: String) :
    Function1<RecommendListState, RecommendListState> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: RecommendListState): RecommendListState {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(state),
            this,
            changeQuickRedirect,
            false,
            112552
        )
        // If the hot patch reports support, its result is cast and returned; otherwise the copy is
        // made.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(reportId = reportId)
    }
}
