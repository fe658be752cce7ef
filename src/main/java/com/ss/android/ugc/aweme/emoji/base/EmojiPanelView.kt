package com.ss.android.ugc.aweme.emoji.base

/** The data kind of an input panel that shows the emoji panel's views. */
interface EmojiPanelView
