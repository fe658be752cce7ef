package com.ss.android.ugc.aweme.im.sdk.chat.net

import com.ss.android.ugc.aweme.im.sdk.chat.input.model.PhotoMessageParams
import com.ss.android.ugc.aweme.im.sdk.chat.net.video.VideoMessageParams
import com.ss.android.ugc.aweme.im.sdk.chat.net.video.VideoSender
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/**
 * Sends chosen media to a conversation in the order chosen: pictures (GIFs included) as photo
 * messages, videos as video messages. sendRaw (the original files) is the only way the stand-in
 * sends, since it compresses nothing.
 */
object MediaSender {
    @JvmStatic
    fun send(conversationId: String?, items: List<MediaItem>, sendRaw: Boolean) {
        for (item in items) {
            if (item.isVideo) {
                val params = VideoMessageParams()
                params.videoPath = item.filePath
                params.width = item.width
                params.height = item.height
                params.fromGallery = 1
                VideoSender.send(conversationId, params)
            } else {
                val params = PhotoMessageParams()
                params.path = item.filePath
                params.with = item.width
                params.height = item.height
                params.fromGallery = 1
                PhotoSenderHolder.get().send(conversationId, listOf(params))
            }
        }
    }
}
