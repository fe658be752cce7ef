package com.ss.android.ugc.aweme.emoji.utils.text

import android.text.Spanned
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.emoji.data.EmojiListProvider
import com.ss.android.ugc.aweme.emoji.views.EmojiImageSpan

/** Shows the emoji panel's emoji in a text as image spans of the line's height. */
object EmojiTextHelper {
    /** Marks every emoji of the field's current text anew, dropping the spans of text that changed. */
    @JvmStatic
    fun onTextChanged(editText: EditText) {
        val text = editText.text ?: return
        for (span in text.getSpans(0, text.length, EmojiImageSpan::class.java)) {
            text.removeSpan(span)
        }
        val size = editText.lineHeight
        for (emoji in EmojiListProvider.getEmojiList()) {
            var start = text.indexOf(emoji)
            while (start >= 0) {
                val drawable = ContextCompat.getDrawable(editText.context, R.drawable.comment_emoji_placeholder)!!.mutate()
                drawable.setBounds(0, 0, size, size)
                text.setSpan(EmojiImageSpan(drawable, emoji.length, emoji), start, start + emoji.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(emoji, start + emoji.length)
            }
        }
    }
}
