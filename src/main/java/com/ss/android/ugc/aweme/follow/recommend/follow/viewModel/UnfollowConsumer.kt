/*
 * After an unfollow call emits, removes every list item whose userId matches the held user id and
 * records that id, paired with true, in the state's pair field.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class UnfollowConsumer(
        private val viewModel: RecommendFollowViewModel,
        private val userId: String
) : Consumer<String> {
    override fun accept(t: String) {
        if (PatchProxy.proxy(arrayOf(t), this, redirect, false, 109762).isSupported) return
        // The emitted string is not used, because only the constructor's userId drives the filter;
        // if no item matches, a new state copy is still set.
        viewModel.setState {
            PatchProxy.proxy(arrayOf(this), this@UnfollowConsumer, redirect, false, 109761).run { if (isSupported) return@setState result as RecommendFollowState }
            copy(
                    pair = userId to true,
                    listState = listState.copy(list = listState.list.filterNot { item -> item.userId == userId })
            )
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

}
