package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class FollowBackAction(
    private val model: RecommendListViewModel,
    private val followBackData: Boolean,
    private val user: User
) : (RecommendListState) -> Unit {
    override fun invoke(state: RecommendListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112532).isSupported) {
            return
        }
        // The follow-back flag takes precedence, so a new-recommend user in follow-back data
        // decrements only the follow-back count.
        if (followBackData) {
            model.setState(FollowBackCountDecrement)
        } else if (user.isNewRecommend()) {
            model.setState(NewRecommendCountDecrement)
        }
        // A user followed back is no longer recommended. The request is fire-and-forget: the
        // subscription is not kept, so it cannot be cancelled with the view model.
        model.repository.dislikeRecommendUser(user.uid, user.secUid).subscribe(NoOpConsumer, ErrorLogger)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
