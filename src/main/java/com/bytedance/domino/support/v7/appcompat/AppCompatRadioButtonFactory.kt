/*
 * Builds an AppCompatRadioButton. When pre is true it uses the one-argument constructor; otherwise
 * it passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton

internal object AppCompatRadioButtonFactory : (Context, Boolean) -> AppCompatRadioButton {
  override fun invoke(context: Context, pre: Boolean): AppCompatRadioButton {
    return if (pre) AppCompatRadioButton(context) else AppCompatRadioButton(context, null, 0)
  }
}
