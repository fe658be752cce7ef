package com.bytedance.android.shopping.utils

import java.util.Locale

object PriceFormatter {
    // Converts a value in hundredths to text, dropping trailing zero decimals
    @JvmStatic
    fun formatPrice(price: Int): String = when {
        price %100 == 0 -> (price / 100).toString()
        // A multiple of 10 keeps one decimal, so 1250 gives "12.5" and 1205 gives "12.05" with the
        // default locale.
        price % 10  == 0 -> String.format(Locale.getDefault(), "%.1f", price / 100f)
        else -> String.format(Locale.getDefault(), "%.2f", price / 100f)
    }

}
