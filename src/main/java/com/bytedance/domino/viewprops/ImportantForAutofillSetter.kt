/*
 * Sets the view's important-for-autofill mode from any Number value converted with toInt, so a
 * Double of 4.0 becomes 4.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ImportantForAutofillSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.importantForAutofill = (data.value as Number).toInt()
    }
}
