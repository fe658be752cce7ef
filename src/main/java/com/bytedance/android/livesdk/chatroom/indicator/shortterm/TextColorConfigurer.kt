/*
 * Sets a text view's text colour to yellow and its hint colour to white.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.graphics.Color
import android.widget.TextView

object TextColorConfigurer : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.setTextColor(Color.YELLOW)
        view.setHintTextColor(Color.WHITE)
    }
}
