/*
 * Sets a view's background color from a PropertyTuple1 number.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object BackgroundColorSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Any Number is converted with toInt, so a Long color value is truncated to its low 32
        // bits.
        view.setBackgroundColor((dataSet.value as Number).toInt())
    }
}
