/*
 * Draws a row of separately styled text pieces side by side, bottom-aligned in one view.
 * setTextList stores the items and builds one Paint per item in the same order, so measure and
 * draw can index both lists together, then requests layout and redraw. Measuring sums each piece's
 * ink width plus margin and takes the tallest ink height plus offset, unless the parent fixes the
 * size exactly.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlignTextView : View {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * One piece of text: textSize, color and bold configure its Paint; marginEnd adds pixels of
   * horizontal gap, which onDraw places before the piece, and offsetY raises it above the bottom
   * edge.
   */
  class TextItem(
      @JvmField var text: String,
      @JvmField var textSize: Float,
      @JvmField var color: Int,
      @JvmField var marginEnd: Float,
      @JvmField var bold: Boolean,
      @JvmField var offsetY: Float = 0F
  )

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Scratch rectangle refilled by every getTextBounds call in measure and draw.
   */
  private val bounds = Rect()

  private var textItems: List<TextItem>? = null

  private var paints: List<Paint>? = null

  private fun measureWidth(widthMeasureSpec: Int): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec), this, changeQuickRedirect, false, 70506)
    if (result.isSupported) {
      return result.result as Int
    }
    val mode = View.MeasureSpec.getMode(widthMeasureSpec)
    val defaultSize = View.getDefaultSize(minimumWidth, widthMeasureSpec)
    if (mode == View.MeasureSpec.EXACTLY) {
      return defaultSize
    }
    var contentWidth = 0
    var index = 0
    this.textItems?.forEach { textItem ->
      this.paints!![index].getTextBounds(textItem.text, 0, textItem.text.length, bounds)
      contentWidth += bounds.right - bounds.left + textItem.marginEnd.toInt()
      index += 1
    }
    // A zero default size (an unspecified spec with no minimum width) uses the content width;
    // otherwise content is capped, e.g. pieces of 40 and 30 pixels with margins 8 and 0 give 78,
    // clipped to 60 under an at-most 60 spec.
    return if (defaultSize == 0) contentWidth else Math.min(contentWidth, defaultSize)
  }

  private fun measureHeight(heightMeasureSpec: Int): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(heightMeasureSpec), this, changeQuickRedirect, false, 70509)
    if (result.isSupported) {
      return result.result as Int
    }
    val mode = View.MeasureSpec.getMode(heightMeasureSpec)
    val defaultSize = View.getDefaultSize(minimumHeight, heightMeasureSpec)
    if (mode == View.MeasureSpec.EXACTLY) {
      return defaultSize
    }
    var maxHeight = 0
    var index = 0
    this.textItems?.forEach { textItem ->
      this.paints!![index].getTextBounds(textItem.text, 0, textItem.text.length, bounds)
      // Height comes from ink bounds, not font metrics, so a piece lifted by offsetY needs that
      // much extra room.
      val temp = (bounds.bottom - bounds.top) + textItem.offsetY.toInt()
      if (temp > maxHeight) {
        maxHeight = temp
      }
      index += 1
    }

    return if (defaultSize == 0) maxHeight else Math.min(maxHeight, defaultSize)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 70508).isSupported) {
      return
    }

    setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
  }

  override fun onDraw(canvas: Canvas?) {
    if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 70510).isSupported) {
      return
    }

    super.onDraw(canvas)
    var index = 0
    var sumWidth = 0
    this.paints?.forEach { paint ->
      val textItem = this.textItems!![index]
      sumWidth += textItem.marginEnd.toInt()
      paint.getTextBounds(textItem.text, 0, textItem.text.length, bounds)
      // Subtracting bounds.left starts the ink exactly at sumWidth, and the baseline puts the ink
      // bottom at the view bottom less offsetY; e.g. height 40, bounds.bottom 3 and offsetY 2 give
      // baseline y 35.
      canvas?.drawText(textItem.text, (sumWidth - bounds.left).toFloat(), (height - bounds.bottom - textItem.offsetY), paint)
      sumWidth += bounds.right - bounds.left
      index += 1
    }
  }

  fun setTextList(textItemList: List<TextItem>) {
    if (PatchProxy.proxy(arrayOf<Any>(textItemList), this, changeQuickRedirect, false, 70511).isSupported) {
      return
    }

    this.textItems = textItemList
    paints = ArrayList<Paint>().apply {
      textItemList.forEach {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = it.textSize
        paint.color = it.color
        paint.isFakeBoldText = it.bold
        add(paint)
      }
    }.toList()
    requestLayout()
    invalidate()
  }
}
