/*
 * A seek bar whose progress label is a text followed by a space and the progress number. The text
 * comes from a styleable attribute or from a later setProgressExtraText call. The init block reads
 * that attribute once and recycles the TypedArray; a missing attribute or null attrs leaves the
 * text empty.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar

public class ProgressWithTextSeekBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.seekBarStyle
) : FilterBeautySeekBar(context, attrs, defStyleAttr) {
  private var extraText: String

  init {
    this.extraText = ""
    val proxy = PatchProxy.proxy(arrayOf<Any?>(context, attrs), this,
      changeQuickRedirect, false, 201324)
    // When the patch proxy handles construction, the attribute is not read and extraText stays
    // empty.
    if (!proxy.isSupported && attrs != null) {
      val typedArray: TypedArray = context.obtainStyledAttributes(attrs, intArrayOf(2130772603))
      val extra: String? = typedArray.getString(0)
      this.extraText = if (extra != null) extra else ""
      typedArray.recycle()
    }

  }

  /**
   * Example: extraText "Smooth" and progress 40 give "Smooth 40"; with empty text the result still
   * starts with a space, " 40".
   */
  public override fun formatProgressText(progress: Int): String {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(progress), this,
      changeQuickRedirect, false, 201325)
    if (proxy.isSupported) return proxy.result as String
    val builder = StringBuilder()
    builder.append(this.extraText)
    builder.append(' ')
    builder.append(progress)
    return builder.toString()
  }

  /**
   * Takes effect at the next formatProgressText call; this method itself triggers no redraw.
   */
  public fun setProgressExtraText(text: String) {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(text), this,
      changeQuickRedirect, false, 201323)
    if (proxy.isSupported) return
    this.extraText = text
  }

  public companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
