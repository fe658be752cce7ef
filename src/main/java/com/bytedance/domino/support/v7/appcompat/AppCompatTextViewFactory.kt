/*
 * Builds an AppCompatTextView. When pre is true it uses the one-argument constructor; otherwise it
 * passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

internal object AppCompatTextViewFactory : (Context, Boolean) -> AppCompatTextView {
  override fun invoke(context: Context, pre: Boolean): AppCompatTextView {
    return if (pre) AppCompatTextView(context) else AppCompatTextView(context, null, 0)
  }
}
