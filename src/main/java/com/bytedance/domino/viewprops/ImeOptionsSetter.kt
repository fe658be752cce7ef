/*
 * Copies the tuple's numeric value, narrowed with toInt(), into a TextView's imeOptions flags for
 * the soft keyboard.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object ImeOptionsSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.imeOptions = (tuple.value as Number).toInt()
    }
}
