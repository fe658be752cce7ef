/*
 * Matches a recycled view only if its class is exactly NumberPicker, excluding subclasses.
 */
package com.bytedance.domino.dsl

import android.view.View
import android.widget.NumberPicker

internal object NumberPickerMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == NumberPicker::class.java
}
