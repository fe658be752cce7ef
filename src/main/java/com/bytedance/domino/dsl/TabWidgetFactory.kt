/*
 * Builds a TabWidget with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TabWidget

internal object TabWidgetFactory : Function2<Context, Boolean, TabWidget> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TabWidget {
    return if (ignoreStyle) android.widget.TabWidget(context) else android.widget.TabWidget(context, null, 0)
  }
}
