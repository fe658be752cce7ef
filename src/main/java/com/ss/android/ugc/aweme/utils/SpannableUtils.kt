package com.ss.android.ugc.aweme.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Builds text from plain and link pieces; a piece marked as next is set off from the one before
 * by a space.
 */
object SpannableUtils {

    class Builder {
        private val text = SpannableStringBuilder()

        fun appendText(piece: CharSequence?, isNext: Boolean): Builder {
            if (isNext) text.append(" ")
            text.append(piece ?: "")
            return this
        }

        /** The piece shows in the given colour, without underline, and a tap on it runs onClick. */
        fun appendLink(piece: CharSequence?, url: String?, color: Int, isNext: Boolean, onClick: () -> Unit): Builder {
            if (isNext) text.append(" ")
            val start = text.length
            text.append(piece ?: "")
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun build(): Spannable = text
    }

    object TextBinder {
        /** Shows the text with its links tappable. */
        @JvmStatic
        fun bind(view: TextView, text: CharSequence) {
            view.text = text
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = Color.TRANSPARENT
        }
    }
}
