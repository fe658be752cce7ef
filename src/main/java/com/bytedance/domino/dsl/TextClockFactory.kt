/*
 * Builds a TextClock with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TextClock

internal object TextClockFactory : Function2<Context, Boolean, TextClock> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TextClock {
    return if (ignoreStyle) android.widget.TextClock(context) else android.widget.TextClock(context, null, 0)
  }
}
