package com.ss.android.ugc.aweme.emoji.base

/** The text input that an emoji or input panel writes into (the chat's input bar implements it). */
interface EmojiInputView
