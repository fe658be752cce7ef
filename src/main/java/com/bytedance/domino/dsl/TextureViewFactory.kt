/*
 * Builds a TextureView with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and a default style attribute of 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.view.TextureView

internal object TextureViewFactory : Function2<Context, Boolean, TextureView> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TextureView {
    return if (ignoreStyle) android.view.TextureView(context) else android.view.TextureView(context, null, 0)
  }
}
