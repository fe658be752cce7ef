/*
 * Lambda-style click handler for a group check message. It calls ImEventTracker.track with the
 * message's invalid members and the "cancel" label.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

/**
 * Click listener of group check message cancel button; only reports the event.
 */
class GroupCheckCancelClick internal constructor(
        private val groupCheckMsg: GroupCheckMsg
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 116867).isSupported) {
            return
        }
        // Uses the same first two arguments as GroupCheckConfirmClick, so the two buttons differ
        // only in the last label.
        ImEventTracker.track(
                "start",
                "group_agree",
                groupCheckMsg.invalidMembers,
                "cancel")
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
