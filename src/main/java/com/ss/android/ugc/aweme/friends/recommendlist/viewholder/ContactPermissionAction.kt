/*
 * Handles the contact entry in the recommend header. It clears the loading state, hides the
 * header, marks notice 102 read and clears the unread recommendation count. Then it either
 * requests contacts permission or opens the contact list, and logs the action with the account
 * type.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.app.Activity
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.friends.recommendlist.repository.FriendRecommendRepository
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import com.ss.android.ugc.aweme.friends.service.FriendsService
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper
import com.ss.android.ugc.aweme.utils.permission.PermissionRequester

class ContactPermissionAction(private val holder: RecommendHorizontalHeaderViewHolder, private val type: Int) : Function1<RecommendListState, Unit> {

    override fun invoke(state: RecommendListState) {
        // When the patch proxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112403).isSupported) {
            return
        }
        // These run before the permission check, so both branches leave the header hidden.
        holder.getHeaderViewModel().setLoadingState(false)
        holder.getHeaderController().setVisible(false)
        NoticeStatusHelper.markNoticeRead(102)
        FriendRecommendRepository.clearUnreadRecNum()
        val itemView = holder.itemView
        // Ask for contacts access first, otherwise open the contact list directly
        if (ContextCompat.checkSelfPermission(itemView.context as Activity, "android.permission.READ_CONTACTS") != 0) {
            // The callback gets this action and the current state; the request code is 1.
            PermissionRequester.requestPermission(holder.itemView.context as Activity, 1, "android.permission.READ_CONTACTS", ContactPermissionCallback(this, state))
        } else {
            FriendsService.startContactActivity(holder.itemView.context, RecommendHorizontalHeaderViewHolder.mapUserType(state.recommendUserType), false)
        }
        // Logged on both branches, right after the request or launch call returns.
        EventLogger.logEvent("add_profile_friends", EventBuilder.create().put("enter_from", "find_friends").put("account_type", type).params)
    }

    companion object {
        /**
         * Read at the start of invoke; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
