/*
 * Builds a Toolbar with the context-only constructor when ignoreStyle is true, otherwise with null
 * attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.Toolbar

internal object ToolbarFactory : Function2<Context, Boolean, Toolbar> {
  override fun invoke(context: Context, ignoreStyle: Boolean): Toolbar {
    return if (ignoreStyle) android.widget.Toolbar(context) else android.widget.Toolbar(context, null, 0)
  }
}
