/*
 * Builds an AppCompatMultiAutoCompleteTextView. When pre is true it uses the one-argument
 * constructor, which leaves the default style to the widget; otherwise it passes null attributes
 * and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

internal object AppCompatMultiAutoCompleteTextViewFactory :
    (Context, Boolean) -> AppCompatMultiAutoCompleteTextView {
  override fun invoke(context: Context, pre: Boolean): AppCompatMultiAutoCompleteTextView {
    return if (pre) AppCompatMultiAutoCompleteTextView(context) else AppCompatMultiAutoCompleteTextView(context, null, 0)
  }
}
