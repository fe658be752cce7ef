/*
 * Reacts to a change in a user row's follow state in the like-user list. It is a function object
 * called with the row's view holder and its UserState. On success it records the converted status
 * in the holder's click map, refreshes the button and row, and updates the IM user cache. On
 * failure it either opens a captcha dialog that retries through FollowActionHandler or shows a
 * toast. Separately, a removed-follower flag drops the user from the follower relation view model.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.adapter

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.Uninitialized
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException
import com.ss.android.ugc.aweme.captcha.util.NoticeCaptchaHelperImpl
import com.ss.android.ugc.aweme.chat.user.proxy.IMUserManager
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.notice.api.helper.NoticeCaptchaHelper
import com.ss.android.ugc.aweme.notification.arch.JediBaseActivity
import com.ss.android.ugc.aweme.notification.view.toast.NotificationToaster
import com.ss.android.ugc.aweme.user.repository.UserState

object LikeUserItemStateHandler : (LikeUserListAdapter.LikeUserItemViewHolder, UserState) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(itemHolder: LikeUserListAdapter.LikeUserItemViewHolder, userState: UserState) {
        // When PatchProxy reports the call as supported, the redirected handler has already run
        // and the body is skipped.
        if (PatchProxy.proxy(arrayOf(itemHolder, userState), this, changeQuickRedirect, false, 145978).isSupported) {
            return
        }
        userState.followStatus.let {
            when (it) {

                is Success -> {
                    // A null payload falls back to status 0 before conversion, so each success
                    // writes an entry keyed by the user's uid.
                    itemHolder.mFollowClickMap[userState.user.uid] =
                            LikeUserListAdapter.LikeUserItemViewHolder.convertFollowStatus(it()?.followStatus ?: 0)

                    // The button and row read userState.user, not the response payload.
                    itemHolder.followButton().setFollowStatus(userState.user.followStatus)
                    itemHolder.bindUser(userState.user)

                    IMUserManager.getInstance().updateIMUser(IMUser.fromUser(userState.user))
                }

                is Fail -> {
                    val throwable = it.error
                    // A follow request blocked by a captcha challenge shows the captcha dialog; other errors are toasted
                    if (throwable is ApiException && itemHolder.lifecycleOwner is JediBaseActivity &&
                            (NoticeCaptchaHelperImpl.create(false) as NoticeCaptchaHelper).shouldDoCaptcha(throwable)
                    ) {
                        (NoticeCaptchaHelperImpl.create(false) as NoticeCaptchaHelper).showCaptchaDialog(
                                itemHolder.lifecycleOwner.supportFragmentManager, throwable,
                                FollowActionHandler(itemHolder, userState)
                        )
                    } else {
                        NotificationToaster.show(itemHolder.itemView.context, it.error, 2131563036)
                    }
                }

                is Uninitialized -> {
                    // No follow result exists yet, so only the stored user is shown.
                    itemHolder.followButton().setFollowStatus(userState.user.followStatus)
                    itemHolder.bindUser(userState.user)
                }

            }
        }

        // This is checked after the when block, so it runs for every follow state, Fail included.
        if (userState.followerIsRemoved) {
            itemHolder.followerRelationViewModel().removeFollower(userState.user.uid)

        }
    }

}
