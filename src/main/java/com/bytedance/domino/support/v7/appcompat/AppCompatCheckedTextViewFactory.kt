/*
 * Builds an AppCompatCheckedTextView. When pre is true it uses the one-argument constructor;
 * otherwise it passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckedTextView

internal object AppCompatCheckedTextViewFactory : (Context, Boolean) -> AppCompatCheckedTextView {
  override fun invoke(context: Context, pre: Boolean): AppCompatCheckedTextView {
    return if (pre) AppCompatCheckedTextView(context) else AppCompatCheckedTextView(context, null, 0)
  }
}
