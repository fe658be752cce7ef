/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * a message of a conversation: its sender's uid, kind (text, photo, video, emoji, shared video), content (a text, or a
 * medium's JSON) and time (ms).
 */
package com.bytedance.im.core.model

class IMMessage(
    var msgId: Long = 0,
    var conversationId: String = "",
    var sender: Long = 0,
    var content: String? = null,
    var createdAt: Long = 0,
    var type: Int = TYPE_TEXT,
) {
    /** What the app marks on the message on this device only (not sent to the server). */
    var localExt: MutableMap<String, String> = HashMap()

    companion object {
        const val TYPE_TEXT = 7
        const val TYPE_PHOTO = 2
        const val TYPE_VIDEO = 4
        const val TYPE_EMOJI = 5
        const val TYPE_SHARE_AWEME = 8
    }
}
