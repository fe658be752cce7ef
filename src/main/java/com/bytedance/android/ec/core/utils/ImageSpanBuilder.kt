/*
 * Sets a TextView's text to a row of inline images followed by a string: each bitmap is scaled to
 * a fixed height, wrapped in a VerticalImageSpan that covers one space character, and the plain
 * text is appended after all images.
 */
package com.bytedance.android.ec.core.utils

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.bytedance.android.ec.core.widget.VerticalImageSpan
import com.bytedance.common.utility.UIUtils

object ImageSpanBuilder {

    @JvmStatic
    fun appendImageSpans(
        images: List<Bitmap>,
        text: String,
        spacing: Float,
        height: Float,
        view: TextView
    ) {
        val imageSpanLength = 1
        val builder = SpannableStringBuilder()
        for (image in images) {
            val dimension = UIUtils.dip2Px(view.context, height).toInt()
            // Width keeps the aspect ratio, e.g. a dimension of 60 px on a bitmap 120 high and 240
            // wide gives a width of 120.
            val scaledBmp = Bitmap.createScaledBitmap(
                image,
                (((dimension * 1.0f) / image.height) * image.width).toInt(),
                dimension,
                true
            )
            val spanString =
                SpannableString(" ")
            val imageSpan = VerticalImageSpan(view.context, scaledBmp, -1)
            // Spacing is converted to pixels and added to the width VerticalImageSpan reports in
            // getSize, leaving a gap after each image.
            imageSpan.spacing = UIUtils.dip2Px(view.context, spacing).toInt()
            spanString.setSpan(
                imageSpan,
                0,
                imageSpanLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spanString)
        }
        builder.append(text)
        view.text = builder
    }
}
