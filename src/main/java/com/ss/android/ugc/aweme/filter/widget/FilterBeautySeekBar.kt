package com.ss.android.ugc.aweme.filter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * The filter/beauty strength bar: a seek bar that writes its value above the thumb. The text is
 * formatProgressText(progress); by default that is mProgressText when a subclass has set it
 * (BeautyProgressBar maps the steps to its own range there), else the plain progress.
 */
open class FilterBeautySeekBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context!!, attrs, defStyleAttr) {
    protected val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = UnitUtils.dp2px(12.0).toFloat()
    }
    protected var mProgressText: String? = null

    open fun formatProgressText(progress: Int): String = mProgressText ?: progress.toString()

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = formatProgressText(progress)
        val thumbBounds = thumb?.bounds ?: return
        // The thumb's bounds are relative to the padded track, hence paddingLeft.
        val x = paddingLeft - thumbOffset + thumbBounds.exactCenterX()
        val y = thumbBounds.top + paddingTop - mPaint.descent() - UnitUtils.dp2px(4.0)
        canvas.drawText(text, x, y, mPaint)
    }
}
