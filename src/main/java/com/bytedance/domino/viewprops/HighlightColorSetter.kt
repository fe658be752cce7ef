/*
 * Applies a tuple's numeric value to a TextView as its highlight color, narrowing any Number with
 * toInt().
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object HighlightColorSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.highlightColor = (tuple.value as Number).toInt()
    }
}
