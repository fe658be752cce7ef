/*
 * Forwards each call to SpannableUtils: the Builder's appends go in order to one
 * SpannableUtils.Builder and return the same Builder for chaining, and setText hands the view and
 * text to SpannableUtils.TextBinder.
 */
package com.ss.android.ugc.aweme.utils

import android.text.Spannable
import android.widget.TextView

/**
 * Text with links, the name the account dialog uses for SpannableUtils.
 */
class LinkTextUtils {

    class Builder {
        /**
         * Each Builder owns its own; build reads whatever the appends put into it.
         */
        private val builder = SpannableUtils.Builder()

        fun append(piece: CharSequence?, url: String?, color: Int, hasPrefix: Boolean, onClick: () -> Unit): Builder {
            builder.appendLink(piece, url, color, hasPrefix, onClick)
            return this
        }

        fun append(piece: CharSequence?, hasPrefix: Boolean): Builder {
            builder.appendText(piece, hasPrefix)
            return this
        }

        fun build(): Spannable = builder.build()
    }

    companion object {
        @JvmStatic
        fun setText(view: TextView, text: CharSequence) {
            SpannableUtils.TextBinder.bind(view, text)
        }
    }
}
