/*
 * Packs a video's path, cover, width and height into a JSON text and sends it through the IM
 * client as one video message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.video

import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.IMMessage
import com.google.gson.JsonObject

/** Sends a video to a conversation as a video message. */
object VideoSender {
    @JvmStatic
    fun send(conversationId: String?, params: VideoMessageParams) {
        // A null or empty conversation id sends nothing.
        if (conversationId.isNullOrEmpty()) {
            return
        }
        // Only these four fields of params go into the message; fromGallery and the check fields
        // are left out.
        val content = JsonObject()
        content.addProperty("path", params.videoPath)
        content.addProperty("cover", params.thumbnailPath)
        content.addProperty("width", params.width)
        content.addProperty("height", params.height)
        IMClient.inst().sendMessage(conversationId, IMMessage.TYPE_VIDEO, content.toString(), null)
    }
}
