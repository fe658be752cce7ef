/*
 * Acts on one tap of a recommended user's row, given the list's state and the user's state at that
 * moment. A follow goes through the row's user view model, and the profile opens by route. A
 * dislike goes to the repository, and once it succeeds the list is rebuilt without that user. Any
 * other code does nothing.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import com.ss.android.ugc.aweme.user.repository.UserState
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What a tap on a recommended user's row asks, by [code]: 100 follows the user (or unfollows a
 * followed one), 101 opens the profile ([message] tells whether the head or the name was tapped),
 * 102 stops recommending the user and takes the row off.
 */
class RecommendRequestCallback(private val holder: RecommendListItemViewHolder, private val code: Int, private val message: String) :
        (RecommendListState, UserState) -> Unit {
    override fun invoke(listState: RecommendListState, userState: UserState) {
        val user = userState.user
        when (code) {
            100 -> holder.createUserViewModel().follow(ActionEventParams().apply {
                text = user.uid
                desc = user.secUid ?: ""
                // A followStatus of 0 (not followed) sends actionType 1, which asks to follow; any
                // other status, such as 1 or 2, sends 0, which asks to unfollow.
                actionType = if (user.followStatus == 0) 1 else 0
            })
            101 -> SmartRouter.buildRoute(holder.itemView.context, "aweme://user/profile/${user.uid}")
                    .withParam("enter_from", "find_friends")
                    .withParam("enter_method", message)
                    .open()
            102 -> {
                val viewModel = holder.getRecommendViewModel()
                viewModel.disposeOnClear(viewModel.repository.dislikeRecommendUser(user.uid, user.secUid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The list is read again from the current state when the answer
                            // arrives, not from the listState captured at the tap, so rows loaded
                            // in the meantime stay. Every row whose uid matches is dropped, and
                            // rows that are not users are kept.
                            viewModel.withState { state ->
                                viewModel.recommendListMiddleware.replaceList(
                                        state.recommendListState.list.filterNot { (it as? RecommendUserItem)?.user?.uid == user.uid })
                            }
                        }, { ApiErrorHandler.handleException(holder.itemView.context, it) }))
            }
        }
    }
}
