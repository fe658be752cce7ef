/*
 * Handles the confirm button in three steps, in order. It issues the removal request with the
 * members' uids, shows a toast from a string resource, and reports the click. The report mirrors
 * GroupCheckCancelClick but uses the "confirm" label.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import android.view.View
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

/**
 * Click listener of group check message "knew" button.<br></br>
 * When positive button is clicked, remove those invalid members from the conversation.
 */
class GroupCheckConfirmClick internal constructor(
        private val panel: GroupChatPanel,
        private val groupCheckMsg: GroupCheckMsg
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 116866).isSupported) {
            return
        }
        // With null invalidMembers the removal is skipped, but the toast and the event still
        // happen.
        groupCheckMsg.invalidMembers?.let {
            GroupManager.get().removeMembers(
                    panel.conversation.conversationId,
                    it.map { member -> member.uid })
        }
        // The toast shows as soon as removeMembers returns, not from any result of the removal.
        ToastBuilder.make(panel.context,
                AppContextManager.getApplicationContext().resources.getString(2131563889)).show()
        ImEventTracker.track(
                "start",
                "group_agree",
                groupCheckMsg.invalidMembers,
                "confirm")
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
