/*
 * Builds an AppCompatRatingBar. When pre is true it uses the one-argument constructor; otherwise
 * it passes null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatRatingBar

internal object AppCompatRatingBarFactory : (Context, Boolean) -> AppCompatRatingBar {
  override fun invoke(context: Context, pre: Boolean): AppCompatRatingBar {
    return if (pre) AppCompatRatingBar(context) else AppCompatRatingBar(context, null, 0)
  }
}
