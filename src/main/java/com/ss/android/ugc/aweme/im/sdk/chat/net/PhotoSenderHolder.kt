/*
 * Packs each picture's path and size into a JSON text and sends it through the IM client as a
 * photo message; get hands out the one shared instance made with the class.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net

import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.IMMessage
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.im.sdk.chat.input.model.PhotoMessageParams

/** Sends pictures to a conversation, one photo message each, in the given order. */
class PhotoSenderHolder private constructor() {
    fun send(conversationId: String?, photos: List<PhotoMessageParams>) {
        // A null or empty conversation id sends nothing, however many photos are given.
        if (conversationId.isNullOrEmpty()) {
            return
        }
        for (photo in photos) {
            val content = JsonObject()
            content.addProperty("path", photo.path)
            content.addProperty("width", photo.with)
            content.addProperty("height", photo.height)
            // Sends one message per photo, in list order, and passes null as the last argument, so
            // no result comes back to the caller.
            IMClient.inst().sendMessage(conversationId, IMMessage.TYPE_PHOTO, content.toString(), null)
        }
    }

    companion object {
        private val INSTANCE = PhotoSenderHolder()

        @JvmStatic
        fun get(): PhotoSenderHolder = INSTANCE
    }
}
