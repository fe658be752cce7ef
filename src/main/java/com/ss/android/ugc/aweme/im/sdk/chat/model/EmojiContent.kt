package com.ss.android.ugc.aweme.im.sdk.chat.model

import com.bytedance.im.core.model.IMMessage
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.emoji.model.EmojiItem

/** An emoji message: the emoji's picture and size, and its kind (type, e.g. 504 a greeting). */
class EmojiContent private constructor() : BaseContent(IMMessage.TYPE_EMOJI) {
    @SerializedName("url")
    var url: UrlModel? = null
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0
    @SerializedName("type")
    var type: Int = 0

    /** Whether sending it makes the conversation's latest time (false: an automatic greeting keeps the list's order). */
    @Transient
    override var isUpdateConversationTime: Boolean = true
        private set

    fun setUpdateConversationTime(update: Boolean) {
        isUpdateConversationTime = update
    }

    companion object {
        @JvmStatic
        fun obtain(emoji: EmojiItem, type: Int): EmojiContent = EmojiContent().apply {
            url = emoji.url
            width = emoji.width
            height = emoji.height
            this.type = type
        }
    }
}
