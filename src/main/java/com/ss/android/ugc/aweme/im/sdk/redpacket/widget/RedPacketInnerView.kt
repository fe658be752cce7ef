/*
 * Draws two layers behind this layout's children: a rounded rectangle that fills the whole view
 * with a vertical three-colour gradient, and a 2px stroked frame inset by the configured margins.
 * The frame's two top corners are cut inward by quarter circles. All colours and sizes are read
 * once from XML attributes in init, with white and 0 as defaults. A measure that changes the spec
 * size rebuilds both layers, and onDraw draws each layer only once its objects exist.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.R

class RedPacketInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var width = 0f
    private var height = 0f
    private lateinit var roundRectF: RectF
    lateinit var rectFPaint: Paint
    lateinit var framePath: Path
    lateinit var framePathPaint: Paint
    /**
     * Corner radius of the filled background; it is separate from cornerRadius, which sizes the
     * frame's notches.
     */
    private val cornerRadiusRect: Float
    private val startColor: Int
    private val centerColor: Int
    private val endColor: Int
    private val frameColor: Int
    private val cornerRadius: Float
    /**
     * Inset of the frame from the top and bottom edges; horizontalMargin does the same for the
     * sides.
     */
    private val verticalMargin: Float
    private val horizontalMargin: Float

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.RedPacketInnerView
        )
        cornerRadiusRect = a.getDimensionPixelSize(
            R.styleable.RedPacketInnerView_redPacketInnerViewCornerRadiusRect,
            0
        ).toFloat()

        // This reads the start-color attribute for the top of the gradient.
        startColor = a.getColor(
            R.styleable.RedPacketInnerView_redPacketInnerViewStartColor,
            0xFFFFFFFF.toInt()
        )

        centerColor = a.getColor(
            R.styleable.RedPacketInnerView_redPacketInnerViewCenterColor,
            0xFFFFFFFF.toInt()
        )

        endColor = a.getColor(
            R.styleable.RedPacketInnerView_redPacketInnerViewEndColor,
            0xFFFFFFFF.toInt()
        )
        frameColor = a.getColor(
            R.styleable.RedPacketInnerView_redPacketInnerViewFrameColor,
            0xFFFFFFFF.toInt()
        )

        cornerRadius = a.getDimensionPixelSize(
            R.styleable.RedPacketInnerView_redPacketInnerViewCornerRadius,
            0
        ).toFloat()

        verticalMargin = a.getDimensionPixelSize(
            R.styleable.RedPacketInnerView_redPacketInnerViewVerticalMargin,
            0
        ).toFloat()

        horizontalMargin = a.getDimensionPixelSize(
            R.styleable.RedPacketInnerView_redPacketInnerViewHorizontalMargin,
            0
        ).toFloat()
        a.recycle()
        //这里默认情况下view是不执行onDraw的，但是我们自定义的view必须要重写draw方法画东西，所以调用setWillNotDraw(false)修改flag来让draw生效
        setWillNotDraw(false)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Checking rectFPaint also covers roundRectF, because updateRectFPaint assigns both in the
        // same call, after its size checks.
        if (this::rectFPaint.isInitialized) {
            canvas.drawRoundRect(
                roundRectF,
                cornerRadiusRect,
                cornerRadiusRect,
                rectFPaint
            )
        }
        if (this::framePath.isInitialized && this::framePathPaint.isInitialized) {
            canvas.drawPath(framePath, framePathPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newWidth: Float = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val newHeight: Float = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        if (this.width == newWidth && this.height == newHeight) {
            //不需要更新
            return
        }
        //hight和width变了才要更新

        this.width = newWidth
        this.height = newHeight

        // Both builders read the new size from the fields set just above, so those fields must be
        // updated first.
        updateRectFPaint()
        updateFramePathPaint()
    }

    private fun updateRectFPaint() {
        if (width <= 0f) {
            //此时还没有测量大小
            return
        }

        if (height <= 0f) {
            return
        }

        // The gradient spans y = 0 to the full height, so it is recreated for every new height; at
        // a height of 400 the centre colour sits at y = 200.
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            height,
            intArrayOf(
                startColor,
                centerColor,
                endColor
            ),
            floatArrayOf(
                0f, 0.5F, 1f
            ),
            Shader.TileMode.CLAMP
        )
        if (!this@RedPacketInnerView::rectFPaint.isInitialized) {
            rectFPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        }
        // The background covers the whole view bounds and ignores the margins that the frame uses.
        this@RedPacketInnerView.roundRectF = RectF(
            0f,
            0f,
            width,
            height
        )
        rectFPaint.shader = gradient
    }

    private fun updateFramePathPaint() {
        if (width <= 0f) {
            //此时还没有测量大小
            return
        }

        if (height <= 0f) {
            return
        }

        // Style, width and colour are set only when the paint is first created, because frameColor
        // never changes after init; only the path depends on size.
        if (!this@RedPacketInnerView::framePathPaint.isInitialized) {
            framePathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            framePathPaint.style = Paint.Style.STROKE
            framePathPaint.strokeWidth = 2f
            framePathPaint.color = frameColor
        }

        if (!this@RedPacketInnerView::framePath.isInitialized) {
            framePath = Path()
        }
        framePath.reset()


        // Circle of radius cornerRadius centred on the inset top-left corner. An arc that starts
        // at 0° and sweeps 90° clockwise runs from the circle's right point to its bottom point,
        // which gives an inward quarter curve instead of a rounded corner.
        val rectF = RectF(
            horizontalMargin - cornerRadius,
            verticalMargin - cornerRadius,
            horizontalMargin + cornerRadius,
            verticalMargin + cornerRadius
        )
        framePath.arcTo(rectF, 0f, 90f)
        // Each moveTo starts a new contour, so the frame is stroked as separate pieces rather than
        // as one closed outline.
        framePath.moveTo(horizontalMargin + cornerRadius, verticalMargin)
        framePath.lineTo(
            width - horizontalMargin - cornerRadius, verticalMargin
        )
        framePath.moveTo(width - horizontalMargin, verticalMargin + cornerRadius)
        val rectFRight = RectF(
            width - horizontalMargin - cornerRadius,
            verticalMargin - cornerRadius,
            width - horizontalMargin + cornerRadius,
            verticalMargin + cornerRadius
        )
        // Sweeps from the bottom point (90°) to the left point (180°) of the circle around the
        // inset top-right corner, which mirrors the left notch.
        framePath.arcTo(rectFRight, 90f, 90f)
        framePath.moveTo(width - horizontalMargin, verticalMargin + cornerRadius)
        // Example with width 300, height 400, margins 20 and radius 10: the right edge runs from
        // (280,30) to (280,380), the bottom edge goes to (20,380), and the left edge rises to
        // (20,30), where the left notch ends.
        framePath.lineTo(width - horizontalMargin, height - verticalMargin)
        framePath.lineTo(horizontalMargin, height - verticalMargin)
        framePath.lineTo(horizontalMargin, verticalMargin + cornerRadius)
    }
}
