/*
 * Contract that turns a GIF EmojiItem and a display range from displayStart to displayEnd into a
 * list of TextExtraStruct entries.
 */
package com.ss.android.ugc.aweme.comment

import com.ss.android.ugc.aweme.emoji.model.EmojiItem
import com.ss.android.ugc.aweme.model.TextExtraStruct

interface IGifEmojiService {
    fun getGifEmojiDetailTailSpan(
        gifEmoji: EmojiItem,
        displayStart: Int,
        displayEnd: Int
    ): List<TextExtraStruct>
}
