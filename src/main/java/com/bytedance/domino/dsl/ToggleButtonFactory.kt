/*
 * Builds a ToggleButton with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and a default style attribute of 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.ToggleButton

internal object ToggleButtonFactory : Function2<Context, Boolean, ToggleButton> {
  override fun invoke(context: Context, ignoreStyle: Boolean): ToggleButton {
    return if (ignoreStyle) android.widget.ToggleButton(context) else android.widget.ToggleButton(context, null, 0)
  }
}
