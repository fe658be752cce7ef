package com.ss.android.ugc.aweme.emoji.data

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R

/** The emoji that the keyboard's emoji panel offers, in the order shown. */
object EmojiListProvider {
    @JvmStatic
    fun getEmojiList(): List<String> = AppContextManager.getApplicationContext().resources.getStringArray(R.array.comment_emoji_list).toList()
}
