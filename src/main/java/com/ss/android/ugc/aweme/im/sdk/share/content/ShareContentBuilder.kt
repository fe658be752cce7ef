package com.ss.android.ugc.aweme.im.sdk.share.content

import android.content.Context
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.bytedance.im.core.client.IMClient
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent
import com.ss.android.ugc.aweme.im.sdk.widget.ShareDialogBuilder
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** Builds the chat message of a share package, asks in the share dialog, and sends it to contacts. */
object ShareContentBuilder {
    /** Told the outcome of the share dialog (the form the contact lists implement). */
    interface ShareListener : com.ss.android.ugc.aweme.im.sdk.share.listener.ShareListener

    /** A video card for an "aweme" package that names its item; none for other packages. */
    @JvmStatic
    fun buildContent(sharePackage: SharePackage): BaseContent? {
        if (sharePackage.type != "aweme" || sharePackage.extras.getString("aid").isNullOrEmpty()) {
            return null
        }
        return ShareAwemeContent.obtain(sharePackage)
    }

    /**
     * Shows the share dialog for the package and contacts, titled [content]: its send button tells
     * [listener] the text written, its cancel button tells [cancelListener].
     */
    @JvmStatic
    fun share(context: Context, sharePackage: SharePackage, contacts: Array<IMContact>, content: String?,
              listener: com.ss.android.ugc.aweme.im.sdk.share.listener.ShareListener,
              cancelListener: com.ss.android.ugc.aweme.im.sdk.share.listener.ShareListener?) {
        ShareDialogBuilder(context)
            .setWidth(335)
            .setHeight(416)
            .setTitle(content)
            .setContacts(contacts)
            .setSharer(sharePackage)
            .setFirstCallback(listener)
            .setSecondCallback(cancelListener)
            .build()
            .show()
    }

    /** Sends the content to each contact's chat, then the text written with it when there is one. */
    @JvmStatic
    fun sendToContacts(contacts: List<IMContact>, extra: String?, sharePackage: SharePackage, content: BaseContent, uuid: String?) {
        for (contact in contacts) {
            val conversationId = contact.toUidString()
            ConversationProvider.newMessage().conversationId(conversationId).content(content).send()
            if (!extra.isNullOrBlank()) {
                IMClient.inst().sendText(conversationId, extra, null)
            }
        }
    }
}
