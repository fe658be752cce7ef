/*
 * Paints this layout's background as a solid block whose top edge dips in a quadratic curve,
 * filled with a vertical three-colour gradient. onMeasure keeps the spec sizes and, only when they
 * change, calls updatePathPaint to rebuild the shared path and paint. onDraw fills that path, and
 * draws nothing until a measure with positive width and height has created both.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.R

import com.ss.android.ugc.aweme.base.utils.UnitUtils

class RedPacketBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var width = 0f
    private var height = 0f
    lateinit var path: Path
    lateinit var paint: Paint

    /**
     * Control point of the top curve; the curve's ends sit at y = 0, so its lowest point at
     * mid-width is half of this, 32.5dp.
     */
    private val assignPointY by lazy {
        UnitUtils.dp2px(65.0).toFloat()
    }

    private val gradientCenter: Int by lazy {
        context.resources.getColor(R.color.redpacket_bottom_center)
    }
    private val gradientEnd: Int by lazy {
        context.resources.getColor(R.color.redpacket_bottom_end)
    }
    private val gradientStart: Int by lazy {
        context.resources.getColor(R.color.redpacket_bottom_start)
    }

    init {
        //这里默认情况下view是不执行onDraw的，但是我们自定义的view必须要重写draw方法画东西，所以调用setWillNotDraw(false)修改flag来让draw生效
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this::path.isInitialized && this::paint.isInitialized) {
            canvas.drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the spec sizes rather than the measured dimensions; a spec size of 0 leaves the
        // shape unbuilt because updatePathPaint returns early.
        val newWidth: Float = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val newHeight: Float = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        if (this.width == newWidth && this.height == newHeight) {
            //不需要更新
            return
        }

        //hight和width变了才要更新

        this.width = newWidth
        this.height = newHeight

        updatePathPaint()
    }

    private fun updatePathPaint() {
        if (width <= 0f) {
            //此时还没有测量大小
            return
        }

        if (height <= 0f) {
            //此时还没有测量大小
            return
        }

        if (!this@RedPacketBottomView::paint.isInitialized) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
        }
        // Recreated on every size change because the gradient runs from y = 0 to the current
        // height, with the centre colour at mid-height, e.g. y = 100 for a height of 200.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height,
            intArrayOf(
                gradientStart,
                gradientCenter,
                gradientEnd
            ),
            floatArrayOf(
                0f, 0.5F, 1f
            ),
            Shader.TileMode.CLAMP
        )


        if (!this@RedPacketBottomView::path.isInitialized) {
            path = Path()
        }
        // Clears the previous outline so that a resize replaces it instead of adding to it.
        path.reset()
        path.moveTo(0f, 0f)
        path.quadTo(width / 2, assignPointY, width, 0f)
        // Closes the shape down the right side, across the bottom and back to the origin, so the
        // fill covers everything below the curve and leaves the scoop above it unpainted.
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.lineTo(0f, 0f)

    }
}
