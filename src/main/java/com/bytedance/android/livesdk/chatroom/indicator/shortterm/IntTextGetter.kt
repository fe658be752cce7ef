package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.widget.TextView

/** A function to get Int text from [textView]. */
internal class IntTextGetter(private val textView: TextView, private val defaultValue: Int) : () -> Int {
    /**
     * Blank or non-numeric text, or a value beyond the Int range, gives defaultValue.
     */
    override fun invoke() = textView.text.toString().toIntOrNull() ?: defaultValue
}
