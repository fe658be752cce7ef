/*
 * Builds a TabHost with the context-only constructor when ignoreStyle is true, otherwise with null
 * attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TabHost

internal object TabHostFactory : Function2<Context, Boolean, TabHost> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TabHost {
    return if (ignoreStyle) android.widget.TabHost(context) else android.widget.TabHost(context, null, 0)
  }
}
