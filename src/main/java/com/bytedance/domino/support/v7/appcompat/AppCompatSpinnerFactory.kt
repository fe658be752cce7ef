/*
 * Builds an AppCompatSpinner. When pre is true it uses the one-argument constructor, otherwise
 * null attributes and a zero default style attribute.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatSpinner

internal object AppCompatSpinnerFactory : (Context, Boolean) -> AppCompatSpinner {
  override fun invoke(context: Context, pre: Boolean): AppCompatSpinner {
    return if (pre) AppCompatSpinner(context) else AppCompatSpinner(context, null, 0)
  }
}
