/*
 * Makes a TextView exactly as tall as the line count in the tuple's value, narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object LinesSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setLines((tuple.value as Number).toInt())
    }
}
