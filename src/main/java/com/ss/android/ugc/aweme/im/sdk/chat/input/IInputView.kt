package com.ss.android.ugc.aweme.im.sdk.chat.input

import com.ss.android.ugc.aweme.emoji.base.EmojiInputView

/** The chat's input bar, as its panels see it. */
interface IInputView : EmojiInputView {
    /** Focuses the text field and opens the soft keyboard. */
    fun showKeyboard()
}
