/*
 * Sets a view's scroll bar size from the tuple's value, which must be a non-null Number and is
 * narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollBarSizeSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.scrollBarSize = (tuple.value as Number).toInt()
    }
}
