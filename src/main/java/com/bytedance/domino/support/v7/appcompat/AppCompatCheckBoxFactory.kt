/*
 * Builds an AppCompatCheckBox. When pre is true it uses the one-argument constructor; otherwise it
 * passes null attributes and a zero default style attribute, so no theme default style applies.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox

internal object AppCompatCheckBoxFactory : (Context, Boolean) -> AppCompatCheckBox {
  override fun invoke(context: Context, pre: Boolean): AppCompatCheckBox {
    return if (pre) AppCompatCheckBox(context) else AppCompatCheckBox(context, null, 0)
  }
}
