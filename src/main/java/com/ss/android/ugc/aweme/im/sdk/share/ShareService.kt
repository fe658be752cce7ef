package com.ss.android.ugc.aweme.im.sdk.share

import bolts.Task
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactConverter
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.sdk.relations.RelationsView
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder
import com.ss.android.ugc.aweme.im.sdk.share.listener.ShareListener
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.share.IShareService
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import java.util.UUID

/** The IM module's share service: a package goes to chat contacts as its message card. */
object ShareService : IShareService {
    /**
     * Nothing is offered when the chats cannot be fetched. Each chat's user is the one the app holds, else its profile,
     * fetched off the main thread; a user with neither is only the chat's id and name.
     */
    override fun fetchContacts(callback: (List<IMContact>) -> Unit) {
        IMClient.inst().fetchConversations(object : ResultCallback<List<ImConversation>> {
            override fun onSuccess(result: List<ImConversation>) {
                Task.callInBackground { result.filter { it.isSingleChat }.map { conversation ->
                    ImUserHelper.queryUser(conversation.conversationId, null)
                        ?: ImUserHelper.fetchUser(conversation.conversationId, null)
                        ?: IMUser().apply {
                            setUid(conversation.conversationId)
                            setNickName(conversation.name)
                        }
                } }.continueWith({ callback(it.result) }, Task.UI_THREAD_EXECUTOR)
            }

            override fun onFailure(error: ImError) {}
        })
    }

    /**
     * Nothing is asked or sent for a package that makes no message, or with no screen to ask on; a user one blocked
     * gets the contact lists' toast instead, the callback left unanswered. The callback is answered as the contact
     * lists' is (ShareSendMsgCallback, ShareCancelCallback): true once sent, false on cancel.
     */
    override fun share(sharePackage: SharePackage, contacts: List<IMContact>, callback: com.ss.android.ugc.aweme.base.ResultCallback<Boolean>?) {
        val content = ShareContentBuilder.buildContent(sharePackage) ?: return
        val activity = ActivityStack.getValidTopActivity() ?: return
        contacts.firstOrNull { it is IMUser && it.isBlock }?.let {
            ContactConverter.checkContactThenRun(activity, it) {}
            return
        }
        ShareContentBuilder.share(activity, sharePackage, contacts.toTypedArray(), null, object : ShareListener {
            override fun onShare(text: String?) {
                ShareContentBuilder.sendToContacts(contacts, text, sharePackage, content, UUID.randomUUID().toString())
                callback?.run(true)
            }
        }, callback?.let { object : ShareListener {
            override fun onShare(text: String?) = it.run(false)
        } })
    }

    /** The list shows in a sheet over the top screen; a sent share closes it. */
    override fun shareToContactList(sharePackage: SharePackage) {
        val activity = ActivityStack.getValidTopActivity() ?: return
        val sheet = BottomSheetDialog(activity)
        val relations = RelationsView(activity)
        relations.sharePackage = sharePackage
        relations.shareCallback = com.ss.android.ugc.aweme.base.ResultCallback { sent -> if (sent) sheet.dismiss() }
        sheet.setContentView(relations)
        sheet.show()
        fetchContacts { relations.setContacts(it) }
    }

    override fun shareToContacts(sharePackage: SharePackage, contacts: List<Any>) {
        val content = ShareContentBuilder.buildContent(sharePackage) ?: return
        ShareContentBuilder.sendToContacts(contacts.filterIsInstance<IMContact>(), null, sharePackage, content, UUID.randomUUID().toString())
    }
}
