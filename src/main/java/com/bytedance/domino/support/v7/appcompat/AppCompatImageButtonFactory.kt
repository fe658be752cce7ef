/*
 * Builds an AppCompatImageButton. When pre is true it uses the one-argument constructor; otherwise
 * it passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton

internal object AppCompatImageButtonFactory : (Context, Boolean) -> AppCompatImageButton {
  override fun invoke(context: Context, pre: Boolean): AppCompatImageButton {
    return if (pre) AppCompatImageButton(context) else AppCompatImageButton(context, null, 0)
  }
}
