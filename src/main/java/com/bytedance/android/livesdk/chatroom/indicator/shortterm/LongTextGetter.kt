package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.widget.TextView

/** A function to get Long text from [textView]. */
internal class LongTextGetter(private val textView: TextView, private val defaultValue: Long) : () -> Long {
    /**
     * Blank or non-numeric text, or a value beyond the Long range, gives defaultValue.
     */
    override fun invoke() = textView.text.toString().toLongOrNull() ?: defaultValue
}
