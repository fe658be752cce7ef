/*
 * Sets a view's scroll bar fade duration from the tuple's value, which must be a non-null Number
 * and is narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollBarFadeDurationSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.scrollBarFadeDuration = (tuple.value as Number).toInt()
    }
}
