/*
 * Builds the next page's ListProperty by appending the response's users to the items already in
 * the current list state, and takes the response's hasMore flag and cursor.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object RecommendMerger : Function2<RecommendListState, IsEmptyProperty, ListProperty> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: RecommendListState, resp: IsEmptyProperty): ListProperty {
        val proxy = PatchProxy.proxy(
            arrayOf(state, resp),
            this,
            changeQuickRedirect,
            false,
            112548
        )
        // The current payload and its items must be non-null, or !! throws. Old items come first:
        // 20 held items plus 10 fetched gives 30, with the fetched ones last.
        return if (proxy.isSupported) {
            proxy.result as ListProperty
        } else ListProperty(
            (state.recommendListState.payload!!.items!! + resp.recommendList.userList),
            resp.recommendList.hasMore(),
            resp.recommendList.cursor
        )
    }
}
