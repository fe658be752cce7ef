/*
 * Turns horizontal scrolling of a TextView on or off from the tuple's value, which must be a
 * non-null Boolean.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object HorizontalScrollSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setHorizontallyScrolling(tuple.value as Boolean)
    }
}
