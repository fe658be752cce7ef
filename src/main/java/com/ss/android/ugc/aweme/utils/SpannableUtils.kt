package com.ss.android.ugc.aweme.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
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

        /** The piece shows in the given colour. */
        fun appendColoredText(piece: CharSequence?, color: Int): Builder = appendText(piece, color, false)

        fun appendText(piece: CharSequence?, color: Int, isNext: Boolean): Builder {
            if (isNext) text.append(" ")
            val start = text.length
            text.append(piece ?: "")
            text.setSpan(ForegroundColorSpan(color), start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /** A link piece whose tap hands its url, as given (originUrl), to onClick. */
        fun appendClickableText(piece: CharSequence?, url: String, color: Int, originUrl: Boolean, onClick: (String) -> Unit): Builder =
            appendLink(piece, url, color, false) { onClick(url) }

        fun build(): Spannable = text
    }

    /** Shows the text in the view with its links tappable. */
    @JvmStatic
    fun setSpannableText(view: TextView, text: CharSequence) = TextBinder.bind(view, text)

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
