/*
 * Sets the view's integer focusable mode from any Number value through toInt, so a Double of 1.9
 * becomes 1.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object FocusableIntSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.focusable = (data.value as Number).toInt()
    }
}
