/*
 * Makes a frame layout square by measuring it with the width spec twice.
 */
package com.bytedance.android.ec.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame as high as it is wide. */
class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored, so e.g. an exact 300px width gives a height of 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
