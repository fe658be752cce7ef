/*
 * Builds an AppCompatImageView. When pre is true it uses the one-argument constructor; otherwise
 * it passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

internal object AppCompatImageViewFactory : (Context, Boolean) -> AppCompatImageView {
  override fun invoke(context: Context, pre: Boolean): AppCompatImageView {
    return if (pre) AppCompatImageView(context) else AppCompatImageView(context, null, 0)
  }
}
