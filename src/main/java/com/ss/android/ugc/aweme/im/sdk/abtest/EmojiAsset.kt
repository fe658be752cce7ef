package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.emoji.model.EmojiItem

/** The emoji of the IM settings' "im_show_emoji_setting": its picture and size. */
class EmojiAsset {
    @SerializedName("url")
    var url: UrlModel? = null
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0

    /** The panel's emoji of this picture. */
    fun toEmoji(): EmojiItem = EmojiItem().also {
        it.url = url
        it.width = width
        it.height = height
    }
}
