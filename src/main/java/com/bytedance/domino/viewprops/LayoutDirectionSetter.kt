/*
 * Sets the view's layout direction from any Number value converted with toInt, so a Double of 1.0
 * becomes 1.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object LayoutDirectionSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.layoutDirection = (data.value as Number).toInt()
    }
}
