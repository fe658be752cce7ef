/*
 * Handles a dialog button on the announcement edit screen. If the activity's participant manager
 * yields a conversation, the group chat detail screen opens for it. Otherwise, including when
 * participantManager is null, the activity finishes.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class DialogDismissListener(private val activity: GroupAnnouncementEditActivity) :
    DialogInterface.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val proxy =
            PatchProxy.proxy(
                arrayOf(dialog, which),
                this, changeQuickRedirect, false, 120027
            )
        if (proxy.isSupported) {
            return
        }
        activity.participantManager?.getConversation()?.let {
            GroupChatDetailActivity.start(activity, it)
            // Returning here keeps finish from running once the detail screen has been started.
            return
        }
        activity.finish()
    }
}
