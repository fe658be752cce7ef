/*
 * Handles taps on the follow button of a search-result user row, turning the row's user state into
 * a follow or unfollow request on the holder's user view model.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams

class FollowClickListener(private val holder: SearchUserListItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // When a patch reports that it handles this call, the listener returns before any of its
        // own work runs.
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 112485).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        with(holder) {
            a(userViewModel) {
                if (PatchProxy.proxy(arrayOf(it), this@FollowClickListener, patchRedirect, false, 112484).isSupported) {
                    return@a
                }
                // A followStatus of 0 makes isFollow true and sends action type 1; any other
                // status, such as 1, sends action type 0.
                val isFollow = it.user.followStatus == 0
                userViewModel.follow(
                    ActionEventParams.Builder()
                        .withText(it.user.uid)
                        .withDesc(it.user.secUid)
                        .withActionType(if(isFollow) 1 else 0)
                        .withEnterFrom("search_result")
                        .withPosition(14).build())
            }
        }
    }

    companion object {
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
