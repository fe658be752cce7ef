/*
 * Takes a pair whose second element is a list of recommended-follow items and writes that list
 * into the view model's list state, leaving every other state field unchanged.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import io.reactivex.functions.Consumer
import kotlin.Unit

class ApplyListConsumer(
        private val viewModel: RecommendFollowViewModel
) : Consumer<Pair<Unit, List<RecommendFollowStruct>>> {

    override fun accept(t: Pair<Unit, List<RecommendFollowStruct>>) {
        if (PatchProxy.proxy(arrayOf(t), this, redirect, false, 109775).isSupported) return
        // A null second element, which a Java caller could pass, leaves the state untouched, while
        // an empty list clears the shown items.
        t.second?.let { list ->
            viewModel.setState {
                PatchProxy.proxy(arrayOf(this), this@ApplyListConsumer, redirect, false, 109774).run { if (isSupported) return@setState result as RecommendFollowState }
                copy(listState = listState.copy(list = list))
            }
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

}
