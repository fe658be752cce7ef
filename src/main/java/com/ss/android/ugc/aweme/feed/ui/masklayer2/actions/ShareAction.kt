package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.im.IMManager
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation

/**
 * A chat contact in the long-press panel: sends the item to [contact] through the IM share service, whose answer
 * (sent or cancelled) goes to [ShareCallback]. The panel knows no position of the item: its log_pb gets 0.
 */
class ShareAction(@JvmField val actionsManager: ActionsManager, @JvmField val contact: IMContact) : MaskAction(actionsManager) {
    override fun execute(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeRedirect, false, 106418).isSupported) {
            return
        }
        IMManager.get().getShareService().share(actionsManager.sharePackage, listOf(contact), ShareCallback(this, 0, enterFrom ?: "", view))
    }

    /** The chat kind a share to [contact] goes to: "group" for a group chat, else "private". */
    fun getChatType(contact: IMContact): String = if (contact is IMConversation) "group" else "private"
}
