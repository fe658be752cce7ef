/*
 * Builds the action for a session of type 20 and routes each tap by index. Index 0 opens an action
 * sheet with a mute toggle and a delete item, indexes 1 and 2 open the chat room, and other
 * indexes do nothing. Muting goes through ParticipantManager and reports failure with a toast.
 * Deletion either goes straight to GroupSessionHelper or first resolves a conversation id through
 * ConversationManager. Each method first asks PatchProxy, through the shared changeQuickRedirect,
 * and returns early when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger

import android.content.Context
import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.common.ui.ActionSheetDialog
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupSessionHelper
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory
import com.ss.android.ugc.aweme.im.service.session.IAction
import com.ss.android.ugc.aweme.im.service.session.SessionInfo

class SessionMoreAction : SendingSession() {

    @JvmField
    var sessionType = 0

    /**
     * Returns the constant 20, and the sessionType field is not read here.
     */
    override fun getSessionType(): Int {
        return 20
    }

    override fun createAction(): IAction {
        // When a patch handles the call, its result is returned as the action instead of the
        // anonymous one below.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 122432)
        if (result.isSupported) return result.result as IAction
        return object : IAction {
            override fun execute(context: Context, session: SessionInfo, index: Int, type: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(context, session, index, type), this, changeQuickRedirect, false, 122430).isSupported) return
                when (index) {
                    0 -> {
                        val con = session.sessionId
                        val participant = ParticipantManager.fromConversationId(con)
                        // A participant with no conversation counts as unmuted, so the toggle
                        // below then sets muted to true.
                        val isMute = participant.getConversation()?.isMute ?: false
                        val menu = ActionSheetDialog(context)
                        // The first item's label depends on the mute state read when the sheet is
                        // built.
                        val mute = if (isMute) {
                            context.getString(2131563713)
                        } else {
                            context.getString(2131564258)
                        }
                        menu.setItems(arrayOf(mute, context.getString(2131563784))
                        ) { dialog, which ->
                            if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 122429).isSupported)
                                return@setItems
                            // which matches the items array: 0 is the mute toggle and 1 is the
                            // delete item, and any other value only dismisses.
                            when (which) {
                                0 -> {
                                    // isMute was captured when the sheet was built, so the request
                                    // flips that snapshot rather than a state read at tap time.
                                    participant.setMuted(!isMute, object : RequestCallback<ImConversation> {
                                        override fun onFailure(error: ImError) {
                                            if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 122425).isSupported)
                                                return
                                            // The failure toast text is also chosen from the state
                                            // before the toggle.
                                            ToastBuilder.makeNeutralToast(context, if (isMute) 2131563714 else 2131564259).show()
                                        }

                                        // Success shows nothing, and only the patch check runs.
                                        override fun onSuccess(result: ImConversation) {
                                            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 122426).isSupported)
                                                return
                                        }
                                    })
                                }
                                1 -> {//删除会话
                                    // Sessions that GroupSessionHelper claims are deleted by their
                                    // own id, without fetching a conversation id or recording the
                                    // deletion event.
                                    if (GroupSessionHelper.shouldHandleDelete(session.sessionId)) {
                                        GroupSessionHelper.handleDelete(context, session.sessionId, null)
                                        // Returning from the lambda here also skips
                                        // dialog.dismiss() below.
                                        return@setItems
                                    }
                                    val sessionId = session.sessionId
                                    // The fetched id's conversation is deleted, as the inbox deletes a
                                    // chat; a failed fetch is logged and a toast is shown.
                                    ConversationManager.getInstance().fetchConversationId(sessionId, object : RequestCallback<String> {
                                        override fun onSuccess(result: String) {
                                            if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 122427).isSupported)
                                                return
                                            GroupSessionHelper.handleDelete(context, result, null)
                                        }

                                        override fun onFailure(error: ImError?) {
                                            if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 122428).isSupported)
                                                return
                                            ExceptionReporter.log("GroupSession delete conversation failed: ${session.sessionId}, ${error?.errorCode}, ${error?.errorMsg}")
                                            // The toast uses the application context, not the
                                            // context passed to execute.
                                            ToastBuilder.makeNegativeToast(AppContextManager.getApplicationContext(), 2131563814).show()
                                        }
                                    })
                                    // Runs right after the fetch is issued, without waiting for
                                    // its callback, so the deletion is tracked even if the fetch
                                    // later fails.
                                    ImEventTracker.getInstance().onSessionDeleted(session.sessionId)
                                }
                            }
                            // Dismisses for the mute item, for the fetch path of delete, and for
                            // any other which value.
                            dialog.dismiss()
                        }
                        menu.show()
                    }
                    1, 2 -> {
                        // Both indexes open the chat room for the session id, using chat type 3
                        // and fixed enter-method and enter-from values.
                        ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, 3, session.sessionId).setChatType(3).setEnterMethod("click_message").setEnterFrom("message").params)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
