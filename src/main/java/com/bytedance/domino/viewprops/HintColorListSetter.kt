/*
 * Sets a TextView's hint color from a ColorStateList held in the tuple, passing a null value
 * straight to setHintTextColor.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object HintColorListSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setHintTextColor(tuple.value as ColorStateList?)
    }
}
