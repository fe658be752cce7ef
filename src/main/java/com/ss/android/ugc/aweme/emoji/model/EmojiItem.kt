package com.ss.android.ugc.aweme.emoji.model

import java.io.Serializable

/** An emoji of the emoji panel; the "//gif_emoji" route takes one as its "gif_emoji" parameter (EmojiClickSpan). */
class EmojiItem : Serializable
