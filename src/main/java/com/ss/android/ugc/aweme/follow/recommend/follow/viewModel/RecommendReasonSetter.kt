/*
 * State reader that copies the state's relation info into the held user as its recommend reason;
 * it returns nothing and changes the user, not the state.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class RecommendReasonSetter(
        private val user: User
) : (RecommendFollowState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: RecommendFollowState) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 109765).isSupported) return
        user.setRecommendReason(p1.relationInfo)
    }
}
