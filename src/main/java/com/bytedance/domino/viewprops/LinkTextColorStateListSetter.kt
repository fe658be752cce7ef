/*
 * Sets the color of links in a TextView from a nullable ColorStateList in the tuple, with no
 * conversion.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object LinkTextColorStateListSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.setLinkTextColor(tuple.value as ColorStateList?)
    }
}
