package com.ss.android.ugc.aweme.emoji.model

import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/** An emoji of the emoji panel: its picture and size; the "//gif_emoji" route takes one as its "gif_emoji" parameter (EmojiClickSpan). */
class EmojiItem : Serializable {
    var url: UrlModel? = null
    var width: Int = 0
    var height: Int = 0
}
