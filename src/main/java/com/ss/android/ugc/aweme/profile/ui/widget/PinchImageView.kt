package com.ss.android.ugc.aweme.profile.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture the user moves and pinches under a display window (the part that will be kept): the
 * picture always covers the window, at least as large as it and never moved off it.
 */
class PinchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    private val displayMatrix = Matrix()
    private var window: RectF? = null
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            displayMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        fitWindow()
    }

    /** The part of the view ([rect]) the picture must cover. */
    fun setDisplayWindowRect(rect: Rect) {
        window = RectF(rect)
        fitWindow()
    }

    /** Where the picture lies in the view, into [out] when given. */
    fun getImageBound(out: RectF?): RectF {
        val bound = out ?: RectF()
        val drawable = drawable ?: return bound.apply { setEmpty() }
        bound.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        displayMatrix.mapRect(bound)
        return bound
    }

    /** [getImageBound] under the name the older crop page calls. */
    fun getImageRect(out: RectF?): RectF = getImageBound(out)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val stays = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(stays)
                lastY = event.getY(stays)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress) displayMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                applyMatrix()
            }
        }
        return true
    }

    /** Scales the picture to just cover the window (the whole view without one), centred on it. */
    private fun fitWindow() {
        val drawable = drawable ?: return
        val target = window ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        if (target.isEmpty || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        val scale = maxOf(target.width() / drawable.intrinsicWidth, target.height() / drawable.intrinsicHeight)
        displayMatrix.setScale(scale, scale)
        displayMatrix.postTranslate(target.centerX() - drawable.intrinsicWidth * scale / 2,
                target.centerY() - drawable.intrinsicHeight * scale / 2)
        applyMatrix()
    }

    /** Keeps the picture covering the window, then shows it so. */
    private fun applyMatrix() {
        val target = window ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bound = getImageBound(null)
        if (!bound.isEmpty && !target.isEmpty) {
            val grow = maxOf(target.width() / bound.width(), target.height() / bound.height())
            if (grow > 1f) {
                displayMatrix.postScale(grow, grow, target.centerX(), target.centerY())
                getImageBound(bound)
            }
            val dx = when {
                bound.left > target.left -> target.left - bound.left
                bound.right < target.right -> target.right - bound.right
                else -> 0f
            }
            val dy = when {
                bound.top > target.top -> target.top - bound.top
                bound.bottom < target.bottom -> target.bottom - bound.bottom
                else -> 0f
            }
            displayMatrix.postTranslate(dx, dy)
        }
        imageMatrix = displayMatrix
    }
}
