/*
 * Gson model for one page of stickers: has_more, next_cursor and sticker_source, with stickerList
 * left null when the key is absent.
 */
package com.ss.android.ugc.aweme.comment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StickerBean : Serializable {
    @SerializedName("has_more")
    var hasMore = false

    @SerializedName("next_cursor")
    var nextCursor = 0

    @SerializedName("sticker_source")
    var source = 0

    @SerializedName("sticker_list")
    var stickerList: List<GifEmoji>? = null
}
