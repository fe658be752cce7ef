/*
 * Sets a view's default scroll bar delay before it fades from the tuple's value, which must be a
 * non-null Number and is narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollBarDefaultDelayBeforeFadeSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.scrollBarDefaultDelayBeforeFade = (tuple.value as Number).toInt()
    }
}
