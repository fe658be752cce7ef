/*
 * Builds a Switch with the context-only constructor when ignoreStyle is true, otherwise with null
 * attributes and default style attribute 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.Switch

internal object SwitchFactory : Function2<Context, Boolean, Switch> {
  override fun invoke(context: Context, ignoreStyle: Boolean): Switch {
    return if (ignoreStyle) android.widget.Switch(context) else android.widget.Switch(context, null, 0)
  }
}
