/*
 * Sets a text view's text from the store_price_text resource, filled with a given price string.
 */
package com.bytedance.android.ec.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.aweme.R

/** A price: the currency sign before the amount. */
class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    fun setPriceText(price: String) {
        // Replaces any earlier text; the amount goes in unchanged.
        text = context.getString(R.string.store_price_text, price)
    }
}
