/*
 * Sets the view's labelFor id from any Number value, truncating it to Int, so 7.9 becomes 7.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object LabelForSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.labelFor = (data.value as Number).toInt()
    }
}
