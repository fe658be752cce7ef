/*
 * Draws a filled circle with an X over it as a custom View. The fill and cross colours come from
 * styled attributes at construction, defaulting to a colour resource and white, and the two
 * setters can change them later. onDraw derives every size from the view height. Each method body
 * runs only when PatchProxy does not report the call as supported.
 */
package com.ss.android.ugc.aweme.account.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClearButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var fillPaint = Paint()
    private var crossPaint = Paint()

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        crossPaint.style = Paint.Style.STROKE
        crossPaint.strokeCap = Paint.Cap.ROUND
        crossPaint.isAntiAlias = true

        context.obtainStyledAttributes(
            attrs,
            intArrayOf(2130772331, 2130772494)
        ).apply {
            setButtonBackgroundColor(
                getColor(
                    0,
                    ContextCompat.getColor(context, 2131625937)
                )
            )
            setCrossLineColor(
                getColor(
                    1,
                    ContextCompat.getColor(context, android.R.color.white)
                )
            )
        }.recycle()
    }

    fun setButtonBackgroundColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf(color),
                this, changeQuickRedirect, false, 49698
            ).isSupported
        ) {
            return
        }
        fillPaint.color = color
    }

    fun setCrossLineColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf(color),
                this, changeQuickRedirect, false, 49695
            ).isSupported
        ) {
            return
        }
        crossPaint.color = color
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(
                arrayOf(canvas),
                this, changeQuickRedirect, false, 49697
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        if (canvas == null || PatchProxy.proxy(
                arrayOf(canvas),
                this, changeQuickRedirect, false, 49693
            ).isSupported
        ) {
            return
        }

        // An unset stroke width becomes 10% of the height, so a 40px-high view draws 4px lines.
        if (crossPaint.strokeWidth <= 0) {
            crossPaint.strokeWidth = height * 0.1f
        }

        val buttonHeight = height
        val buttonWidth = width

        val cy = buttonHeight / 2f
        // The circle's centre and radius use only the height, so it fills the left square of the
        // view, with sides equal to the height.
        val cx = buttonHeight / 2f
        val radius = buttonHeight / 2f

        val crossLen = 0.5f * buttonHeight
        // The horizontal stroke spans crossLen and ends (height - crossLen)/2 left of the right
        // padding; it is centred on cx only when width minus paddingRight equals height.
        val minx = buttonWidth - paddingRight - (buttonHeight - crossLen) / 2
        val maxx = minx - crossLen
        val cross = crossLen / 2

        canvas.drawCircle(cx, cy, radius, fillPaint)
        canvas.save()
        // Rotating 45 degrees about the centre turns the horizontal and vertical strokes into an
        // X. For example, a 40x40 view with no padding draws (10,20)-(30,20) and (20,10)-(20,30)
        // before rotation.
        canvas.rotate(45f, cx, cy)
        canvas.drawLine(maxx, cy, minx, cy, crossPaint)
        canvas.drawLine(cx, cy - cross, cx, cy + cross, crossPaint)
        // Restoring undoes the rotation, so later drawing on this canvas is not rotated.
        canvas.restore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
