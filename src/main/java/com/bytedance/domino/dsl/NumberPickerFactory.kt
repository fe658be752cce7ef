/*
 * Creates a NumberPicker with the one-argument constructor when inflated is true, and with
 * (context, null, 0) otherwise.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.NumberPicker

internal object NumberPickerFactory : (Context, Boolean) -> NumberPicker {
    override fun invoke(context: Context, inflated: Boolean): NumberPicker =
        if (inflated) NumberPicker(context) else NumberPicker(context, null, 0)
}
