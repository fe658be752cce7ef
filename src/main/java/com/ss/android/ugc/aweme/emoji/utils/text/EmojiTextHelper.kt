package com.ss.android.ugc.aweme.emoji.utils.text

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.emoji.data.EmojiListProvider
import com.ss.android.ugc.aweme.emoji.views.EmojiImageSpan

/** Shows the emoji panel's emoji in a text as image spans of the line's height. */
object EmojiTextHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** Marks every emoji of the field's current text anew, dropping the spans of text that changed. */
    @JvmStatic
    fun onTextChanged(editText: EditText) {
        markEmoji(editText.text ?: return, editText)
    }

    /** Shows the emoji of the view's text as image spans. */
    @JvmStatic
    fun parseEmoji(textView: TextView) {
        val text = SpannableString(textView.text ?: return)
        markEmoji(text, textView)
        textView.text = text
    }

    /** The panel's emoji that [text] holds, one entry per occurrence, in order (the longest one at each place). */
    @JvmStatic
    fun getEmojiList(context: Context?, text: String): List<String> {
        val emojis = EmojiListProvider.getEmojiList()
        val found = ArrayList<String>()
        var i = 0
        while (i < text.length) {
            val emoji = emojis.filter { text.startsWith(it, i) }.maxByOrNull { it.length }
            if (emoji == null) i++ else { found.add(emoji); i += emoji.length }
        }
        return found
    }

    private fun markEmoji(text: Spannable, view: TextView) {
        for (span in text.getSpans(0, text.length, EmojiImageSpan::class.java)) {
            text.removeSpan(span)
        }
        val size = view.lineHeight
        for (emoji in EmojiListProvider.getEmojiList()) {
            var start = text.indexOf(emoji)
            while (start >= 0) {
                val drawable = ContextCompat.getDrawable(view.context, R.drawable.comment_emoji_placeholder)!!.mutate()
                drawable.setBounds(0, 0, size, size)
                text.setSpan(EmojiImageSpan(drawable, emoji.length, emoji), start, start + emoji.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(emoji, start + emoji.length)
            }
        }
    }
}
