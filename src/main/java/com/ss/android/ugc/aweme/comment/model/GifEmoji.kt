package com.ss.android.ugc.aweme.comment.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/** A GIF sticker of the keyboard's sticker search: its id, its moving and still pictures and size. */
class GifEmoji : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("animate_url")
    var animateUrl: UrlModel? = null

    @SerializedName("static_url")
    var staticUrl: UrlModel? = null

    @SerializedName("width")
    var width = 0

    @SerializedName("height")
    var height = 0
}
