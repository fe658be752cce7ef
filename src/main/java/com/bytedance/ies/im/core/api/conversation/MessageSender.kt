package com.bytedance.ies.im.core.api.conversation

import com.bytedance.ies.im.core.api.model.MessageContent
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.IMMessage
import com.bytedance.im.core.model.ImError
import com.google.gson.Gson
import com.ss.android.ugc.aweme.im.sdk.utils.IMMessageUtils

/** Sends a message of the app's content kinds through the IM client. */
class MessageSender {
    /** A message to send: to a conversation, with a content; send() hands it to the IM client. */
    class Builder private constructor() {
        private var conversationId: String? = null
        private var content: MessageContent? = null

        fun conversationId(id: String?): Builder = apply { conversationId = id }

        fun content(content: MessageContent?): Builder = apply { this.content = content }

        /** To the single chat with user uid (whose id is the uid). */
        fun toUser(uid: String?): Builder = conversationId(uid)

        fun withContent(content: MessageContent?): Builder = content(content)

        /** Sends nothing when the conversation or the content is missing; a sent message shows in the session list too. */
        fun send() {
            val id = conversationId ?: return
            val body = content ?: return
            IMClient.inst().sendMessage(id, body.msgType, Gson().toJson(body), body.isUpdateConversationTime, object : ResultCallback<IMMessage> {
                override fun onSuccess(result: IMMessage) = IMMessageUtils.refresh()
                override fun onFailure(error: ImError?) {}
            })
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }
}
