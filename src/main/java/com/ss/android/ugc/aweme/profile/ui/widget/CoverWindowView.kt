package com.ss.android.ugc.aweme.profile.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bytedance.common.utility.UIUtils

/**
 * The window over the picture on the older cover crop page (ui.ProfileCoverCropActivity): a band as
 * wide as the view, in the middle of it, as high against its width as the profile header's cover
 * (216dp over the screen's width); the picture outside it is dimmed.
 */
class CoverWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    private val window = Rect()
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }

    /** The window, in the view's coordinates. */
    fun getVisibleRect(): Rect = Rect(window)

    /** Places the window for the view's present size and draws it again. */
    fun refreshWindow() {
        val windowHeight = (width * UIUtils.dip2Px(context, COVER_HEIGHT_DP) / UIUtils.getScreenWidth(context)).toInt()
                .coerceAtMost(height)
        val top = (height - windowHeight) / 2
        window.set(0, top, width, top + windowHeight)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), window.top.toFloat(), dimPaint)
        canvas.drawRect(0f, window.bottom.toFloat(), width.toFloat(), height.toFloat(), dimPaint)
    }

    companion object {
        private const val COVER_HEIGHT_DP = 216f
    }
}
