/*
 * Builds a TvView with the context-only constructor when ignoreStyle is true, otherwise with null
 * attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.media.tv.TvView

internal object TvViewFactory : Function2<Context, Boolean, TvView> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TvView {
    return if (ignoreStyle) android.media.tv.TvView(context) else android.media.tv.TvView(context, null, 0)
  }
}
