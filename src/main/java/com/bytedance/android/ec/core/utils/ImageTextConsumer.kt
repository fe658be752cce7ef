/*
 * Waits for a Unit signal, then hands its stored images, text, sizes and view to ImageSpanBuilder,
 * so the image list is read only when the signal arrives.
 */
package com.bytedance.android.ec.core.utils

import android.graphics.Bitmap
import android.widget.TextView
import io.reactivex.functions.Consumer

class ImageTextConsumer(
    private val images: List<Bitmap>,
    private val text: String,
    private val spacing: Float,
    private val height: Float,
    private val view: TextView
) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        ImageSpanBuilder.appendImageSpans(images, text, spacing, height, view)
    }
}
