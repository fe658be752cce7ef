/*
 * Receives the result of a conversation lookup. For a found conversation, it sends the prepared
 * share content through MessageSender and then reports success with the resulting contact. A
 * missing conversation reports failure with no contact. ShareSendAction is the SendMsgCallback
 * that performs the send, reading the message, package and content from the outer callback. The
 * result callback gets a Pair of a success flag and the contact.
 */
package com.ss.android.ugc.aweme.im.sdk.share

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.c.ImConversation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.abtest.MessageSender
import com.ss.android.ugc.aweme.im.sdk.abtest.SendMsgCallback
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactConverter
import com.ss.android.ugc.aweme.im.sdk.share.sender.ShareContentBuilder
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import java.util.UUID

class ShareConversationCallback(private val tileRoot: TileRoot, private val shareMsg: String, private val sharePackage: SharePackage, private val shareContent: BaseContent, private val callback : (Pair<Boolean, IMContact?>)->Unit) : (ImConversation?)->Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class ShareSendAction(private val imConversation: ImConversation, private val outer: ShareConversationCallback) : SendMsgCallback {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * MessageSender calls this through SendMsgCallback. It converts the conversation to a
         * contact, shares to that single contact, and only afterwards reports success.
         */
        override fun sendMsg() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124857).isSupported) {
                return
            }
            // Each send gets a new random UUID as its log id, so separate sends carry distinct
            // ids.
            val logId = UUID.randomUUID().toString()
            val contact = ContactConverter.convert(imConversation)
            ShareContentBuilder.share(listOf(contact), outer.shareMsg, outer.sharePackage, outer.shareContent, logId)
            // Success is reported after share returns, with the same converted contact the content
            // was sent to.
            outer.callback(Pair(true, contact))
        }
    }

    override fun invoke(imConversation: ImConversation?) {
        if (PatchProxy.proxy(arrayOf(imConversation), this, changeQuickRedirect, false, 124858).isSupported) {
            return
        }

        if (imConversation != null) {
            // MessageSender gets the application context and the send action, and when it invokes
            // sendMsg decides when the share happens.
            MessageSender(AppContextManager.INSTANCE.applicationContext, ShareSendAction(imConversation, this)).sendMsg()
        } else {
            // A null conversation skips sending entirely and reports Pair(false, null).
            callback(Pair(false, null))
        }
    }
}
