/*
 * Maps a fetched RecommendList to an IsEmptyProperty by calling update on a fresh instance with
 * the fixed argument 9, the captured state and the list.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.model.RecommendList
import io.reactivex.functions.Function

/**
 * The state used is the one passed at construction, not whatever state exists when apply runs.
 */
class RecommendMapper(private val state: RecommendListState) :
    Function<RecommendList, IsEmptyProperty> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun apply(recommendList: RecommendList): IsEmptyProperty {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(recommendList),
            this,
            changeQuickRedirect,
            false,
            112542
        )
        // A supporting patch may return its own IsEmptyProperty instead.
        return if (proxy.isSupported) {
            proxy.result as IsEmptyProperty
        } else IsEmptyProperty().update(9, state, recommendList)
    }
}
