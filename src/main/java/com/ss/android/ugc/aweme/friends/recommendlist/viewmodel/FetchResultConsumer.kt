/*
 * Rebuilds the view model's list from a fetch result. The result's items go to buildRecommendItems
 * along with the current state and its newRecommendCount, and the list that comes back replaces
 * recommendListState.list. Where an installed Robust patch covers accept or the reducer, that
 * patch's result is used for the step instead.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.model.cache.f
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import io.reactivex.functions.Consumer

class FetchResultConsumer internal constructor(
    private val model: RecommendListViewModel
) : Consumer<f<List<RecommendUserItem>>> {
    override fun accept(result: f<List<RecommendUserItem>>) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 112536).isSupported) {
            return
        }
        model.setState {
            val patchResult = PatchProxy.proxy(arrayOf(this), this@FetchResultConsumer, changeQuickRedirect, false, 112535)
            if (patchResult.isSupported) return@setState patchResult.result as RecommendListState
            val followBackList: MutableList<RecommendUserItem> = mutableListOf()
            // If a() gives null, followBackList stays empty and the list is still rebuilt rather
            // than skipped.
            result.a()?.toMutableList()?.let { followBackList.addAll(it) }
            val newList = model.buildRecommendItems(followBackList, this, newRecommendCount)
            copy(
                recommendListState = recommendListState.copy(list = newList)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
