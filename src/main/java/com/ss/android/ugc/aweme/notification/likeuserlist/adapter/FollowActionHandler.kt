/*
 * Handles the two callbacks of a CaptchaCallback for one like-list row, using the row's holder and
 * a UserState given at construction. On confirm it sends a follow or unfollow request through the
 * holder's userViewModel. On failure it shows a toast built from the state's failed follow status.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.adapter

import com.bytedance.jedi.arch.Fail
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.captcha.CaptchaCallback
import com.ss.android.ugc.aweme.notification.view.toast.NotificationToaster
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams
import com.ss.android.ugc.aweme.user.repository.UserState

class FollowActionHandler internal constructor(
    private val holder: LikeUserListAdapter.LikeUserItemViewHolder,
    private val state: UserState
) : CaptchaCallback {
    override fun onConfirm() {
        // The toggle uses the construction-time state: followStatus 0 gives action 1, and any
        // other value, such as 1 or 2, gives action 0.
        val actionType =
            if (state.user.followStatus == 0) {
                1
            } else {
                0
            }
        holder.userViewModel.follow(
            ActionEventParams.Builder()
                .withText(state.user.uid)
                .withDesc(state.user.secUid)
                .withActionType(actionType)
                .build()
        )
    }

    override fun onFailure() {
        val context = holder.itemView.context
        val followStatus = state.followStatus

        // Requires state.followStatus to hold a Fail, or the cast throws.
        NotificationToaster.show(
            context = context,
            exceptionWrapper = (followStatus as Fail<FollowStatus>).error,
            errorLabelResId = R.string.aweme_api_error_tip
        )
    }
}
