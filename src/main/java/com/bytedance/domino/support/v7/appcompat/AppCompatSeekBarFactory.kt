/*
 * Builds an AppCompatSeekBar. When pre is true it uses the one-argument constructor, otherwise
 * null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatSeekBar

internal object AppCompatSeekBarFactory : (Context, Boolean) -> AppCompatSeekBar {
  override fun invoke(context: Context, pre: Boolean): AppCompatSeekBar {
    return if (pre) AppCompatSeekBar(context) else AppCompatSeekBar(context, null, 0)
  }
}
