/*
 * Builds an AppCompatEditText. When pre is true it uses the one-argument constructor; otherwise it
 * passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

internal object AppCompatEditTextFactory : (Context, Boolean) -> AppCompatEditText {
  override fun invoke(context: Context, pre: Boolean): AppCompatEditText {
    return if (pre) AppCompatEditText(context) else AppCompatEditText(context, null, 0)
  }
}
