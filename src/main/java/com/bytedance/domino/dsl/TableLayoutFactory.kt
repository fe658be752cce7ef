/*
 * Builds a TableLayout from the context alone; both values of ignoreStyle reach the same
 * one-argument constructor, so the flag changes nothing here.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TableLayout

internal object TableLayoutFactory : Function2<Context, Boolean, TableLayout> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TableLayout {
    return if (ignoreStyle) android.widget.TableLayout(context) else android.widget.TableLayout(context)
  }
}
