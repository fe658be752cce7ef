package com.ss.android.ugc.aweme.comment.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A page of the sticker search. */
class GifEmojiResponse : BaseResponse() {
    @SerializedName("stickers")
    var stickers: StickerBean? = null
}
