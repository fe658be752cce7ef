/*
 * Sets a view's scroll bar style from the tuple's value, which must be a non-null Number and is
 * narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollBarStyleSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.scrollBarStyle = (tuple.value as Number).toInt()
    }
}
