/*
 * Builds a VideoView with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.VideoView

internal object VideoViewFactory : Function2<Context, Boolean, VideoView> {
  override fun invoke(context: Context, ignoreStyle: Boolean): VideoView {
    return if (ignoreStyle) android.widget.VideoView(context) else android.widget.VideoView(context, null, 0)
  }
}
