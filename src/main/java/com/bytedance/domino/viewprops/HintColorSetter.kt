/*
 * Sets a TextView's hint color for every state from one numeric tuple value, narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object HintColorSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setHintTextColor((tuple.value as Number).toInt())
    }
}
