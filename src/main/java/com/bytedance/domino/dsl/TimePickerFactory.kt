/*
 * Builds a TimePicker with the context-only constructor when ignoreStyle is true, otherwise with
 * null attributes and a default style attribute of 0.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TimePicker

internal object TimePickerFactory : Function2<Context, Boolean, TimePicker> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TimePicker {
    return if (ignoreStyle) android.widget.TimePicker(context) else android.widget.TimePicker(context, null, 0)
  }
}
