/*
 * Sets a TextView's inputType from the tuple's numeric value, so Long or Double values are
 * narrowed through toInt().
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object InputTypeSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.inputType = (tuple.value as Number).toInt()
    }
}
