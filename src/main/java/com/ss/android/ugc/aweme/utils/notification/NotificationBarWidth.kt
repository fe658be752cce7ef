/*
 * Computes and caches a pixel width that fits the widest of eight string resources. getBarWidth
 * returns the cached width once it is positive; otherwise it calls calculateBarWidth, stores the
 * Float and returns it truncated to Int. Each method first returns a PatchProxy result when
 * isSupported.
 */
package com.ss.android.ugc.aweme.utils.notification

import android.content.Context
import android.graphics.Paint
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NotificationBarWidth {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
  /**
   * Zero means not yet computed; a null context yields 0, so the next call with a context still
   * measures.
   */
  private var cachedWidth:  Float = 0.0f

  // Widest label plus 16dp padding, clamped between 88dp and 120dp.
  private fun  calculateBarWidth(ctx: Context?): Float {
    val proxy = PatchProxy.proxy(arrayOf(ctx), this, changeQuickRedirect, false, 199900)
    if (proxy.isSupported) return proxy.result as Float
    if (ctx == null) return  0.0f
     val textPaint: Paint = Paint()
    val textSize = UIUtils.dip2Px(ctx, 14.0f)
    textPaint.setTextSize(textSize)
    val min = UIUtils.dip2Px(ctx, 88.0f)
    val max = UIUtils.dip2Px(ctx, 120.0f)
    val texts: kotlin.collections.List<Int> = listOf(2131565526, 2131562113, 2131565633, 2131565532, 2131566069, 2131566106,
      2131562115, 2131563021)
     var maxTextWidth = 0.0f
    val iterator = texts.iterator()
    while (iterator.hasNext()) {
      val textResId: kotlin.Any? = iterator.next()
      val textWidth: Float = textPaint.measureText(ctx.getString(textResId as kotlin.Int))
      if (textWidth > maxTextWidth) {
        maxTextWidth = textWidth
      }
    }
     // Example: a widest label of 60dp gives 76dp, which is raised to 88dp; a widest label of
     // 110dp gives 126dp, which is cut to 120dp.
     val totalWidth = maxTextWidth + UIUtils.dip2Px(ctx, 16.0f)
    if (totalWidth > max) {
      return max
    }
    if (totalWidth < min) {
      return min
    }
    return totalWidth

  }

  public fun getBarWidth(ctx: Context?): kotlin.Int {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(ctx), this, changeQuickRedirect, false,
      199899)
    if (proxy.isSupported) return proxy.result as Int
    if (cachedWidth > 0) return cachedWidth.toInt()
    val width = calculateBarWidth(ctx)
    cachedWidth = width
    return width.toInt()

  }
}
