/*
 * A text view that, on each measure, replaces its text with as many reduction strings as fit in
 * its measured width, joined by a full-width semicolon.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.util.AttributeSet
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReductionTextView : DmtTextView {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  var reductions: List<String>? = null

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 70658).isSupported) {
      return
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    reductions?.also { reductionList ->
      val count = reductionList.count()
      var text = ""
      for (i in 0 until count) {
        val temp = if (i == 0) {
          reductionList[i]
        } else {
          text + "；" + reductionList[i]
        }
        // Stops at the first piece that would overflow, so later shorter pieces are never tried;
        // e.g. width 100 with "A" at 40 and "A；B" at 95 keeps both, and a third making 130 is
        // dropped. If even the first overflows, the text becomes empty.
        if (paint.measureText(temp) > measuredWidth) {
          break
        }
        text = temp
      }
      setText(text)
    }
  }
}
