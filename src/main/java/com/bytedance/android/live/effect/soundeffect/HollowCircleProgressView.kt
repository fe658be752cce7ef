/*
 * Draws a filled circle and then erases a round-capped arc out of it, so the arc shows as a
 * transparent gap that grows with progress. Sizes and colour come from XML attributes in init, and
 * initPaint then builds both paints. onMeasure fills in a missing arc radius and ring width from
 * the measured width. onDraw paints into an offscreen layer so the erasing arc clears only this
 * view's own pixels. setProgress redraws at once, while the other setters only change what the
 * next draw uses.
 */
package com.bytedance.android.live.effect.soundeffect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 空心圆形进度条
 */
class HollowCircleProgressView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) :
  View(context, attrs) {

  /**
   * Raw width from the last onMeasure spec; onDraw uses it, with height, for the layer bounds and
   * to centre the arc.
   */
  internal var width = 0

  internal var height = 0

  private var bgColor = 0
  private var circleWidth = 0f
  /** 圆弧的半径 */
  private var arcRadius = 0f

  private var progress = 0
  // 最大进度
  private var maxProgress = 100
  private lateinit var bgPaint: Paint
  private lateinit var progressPaint: Paint

  //  进度条的外部半径
  private var radius = 0f

  /**
   * onDraw adds this to -90, so 0 starts the arc at twelve o'clock and positive values move the
   * start clockwise.
   */
  private var startAngle = 0

  init {
    // With no attributes, arcRadius and circleWidth stay 0 rather than -1, so onMeasure computes
    // no defaults for them.
    if (attrs != null) {
      // 属性顺序：背景色、圆弧半径、圆环宽度、最大进度、当前进度
      val a = context.obtainStyledAttributes(
        attrs, intArrayOf(2130773704, 2130773708, 2130773709, 2130773710, 2130773711)
      )
      // A default of -1 marks a missing dimension, which onMeasure replaces once the view is
      // measured.
      arcRadius = a.getDimension(1, -1f)
      circleWidth = a.getDimension(2, -1f)
      bgColor = a.getColor(0, Color.TRANSPARENT)
      progress = a.getInteger(4, 0)
      maxProgress = a.getInteger(3, 100)
      a.recycle()
    }

    // Init blocks and property initialisers run in source order, so this runs before arcRect below
    // exists and initPaint must not touch arcRect.
    initPaint()
  }

  // 圆弧的外接矩形
  private val arcRect = RectF(0f, 0f, 0f, 0f)

  private fun initPaint() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 9360).isSupported) {
      return
    }
    //画圆的画笔
    bgPaint = Paint()
    bgPaint.color = bgColor
    //设置抗锯齿
    bgPaint.isAntiAlias = true
    bgPaint.style = Paint.Style.FILL
    //画ring的画笔
    progressPaint = Paint()
    progressPaint.color = Color.BLACK
    // 设置为空心
    progressPaint.style = Paint.Style.STROKE
    // This may still be -1 here; onMeasure later resets the stroke through setCircleWidth.
    progressPaint.strokeWidth = circleWidth
    progressPaint.strokeCap = Paint.Cap.ROUND
    // CLEAR makes the arc erase the background circle's pixels instead of painting black, which is
    // what leaves the ring hollow.
    progressPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }

  override fun onDraw(canvas: Canvas) {
    if (PatchProxy.proxy(arrayOf(canvas), this, patchRedirect, false, 9364).isSupported) {
      return
    }
    super.onDraw(canvas)
    //先保存一个画布
    val layerId: Int
    // The flagless saveLayer overload exists only from Lollipop, and older versions need
    // ALL_SAVE_FLAG. The layer keeps the CLEAR arc from erasing whatever lies under this view.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    } else {
      layerId = canvas.saveLayer(
        0f, 0f, width.toFloat(), height.toFloat(), null,
        Canvas.ALL_SAVE_FLAG
      )
    }
    // Each drawing step checks the patch redirect on its own, so either step can be replaced while
    // the layer is still saved and restored.
    if (!PatchProxy.proxy(arrayOf(canvas), this, patchRedirect, false, 9358).isSupported) {
      // 绘制底层的圆
      canvas.drawCircle(radius, radius, radius, bgPaint)
    }
    if (!PatchProxy.proxy(arrayOf(canvas), this, patchRedirect, false, 9359).isSupported) {
      if (arcRadius > 0f) {
        // Example: width 140 and height 140 give radius 70 and a default arcRadius of 30, so the
        // rect spans 40 to 100 on both axes, centred in the view.
        arcRect.set(width / 2 - arcRadius, height / 2 - arcRadius, width / 2 + arcRadius, height / 2 + arcRadius)
      } else {
        arcRect.set(radius, radius, width - radius, height - radius)
      }
      // Example: progress 25 of 100 gives a 90 degree sweep; multiplying by 1.0f first avoids
      // integer division down to 0.
      val sweepAngle = progress * 1.0f / maxProgress * 360f
      canvas.drawArc(arcRect, startAngle - 90f, sweepAngle, false, progressPaint)
      //画圆弧(rect圆的外接矩形,开始的角度,经过的角度,是否有圆心,paint)
    }
    //绘制结束，恢复画布
    canvas.restoreToCount(layerId)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, patchRedirect, false, 9362).isSupported) {
      return
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    width = MeasureSpec.getSize(widthMeasureSpec)
    height = MeasureSpec.getSize(heightMeasureSpec)
    // The radius follows width only, and onDraw also places the circle's centre at (radius,
    // radius).
    radius = width / 2f
    // Defaults apply only while a value is still -1, so they are set on the first measure and kept
    // after later size changes; width 140 gives arcRadius 30 and ring width 20.
    if (arcRadius == -1f) {
      arcRadius = radius * 3 / 7f
    }
    if (circleWidth == -1f) {
      circleWidth = radius * 2 / 7f
      // initPaint ran with the -1 width, so the stroke must be updated here as well as the field.
      setCircleWidth(circleWidth)
    }
  }

  // 设置圆的颜色
  fun setBgCircleColor(color: Int) {
    if (PatchProxy.proxy(arrayOf(color), this, patchRedirect, false, 9365).isSupported) {
      return
    }
    bgPaint.color = color
  }

  // 设置圆环的宽度
  fun setCircleWidth(circleWidth: Float) {
    if (PatchProxy.proxy(arrayOf(circleWidth), this, patchRedirect, false, 9363).isSupported) {
      return
    }
    progressPaint.strokeWidth = circleWidth
  }

  // 设置最大进度
  fun setMaxProgress(maxProgress: Int) {
    // This does not redraw; the new maximum shows on the next draw.
    this.maxProgress = maxProgress
  }

  // 设置进度条的进度
  fun setProgress(progress: Int) {
    if (PatchProxy.proxy(arrayOf(progress), this, patchRedirect, false, 9356).isSupported) {
      return
    }
    this.progress = progress
    // invalidate schedules onDraw so the new sweep appears.
    invalidate()
  }

  // 设置圆弧的起始角度
  fun setStartAngle(startAngle: Int) {
    this.startAngle = startAngle
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
