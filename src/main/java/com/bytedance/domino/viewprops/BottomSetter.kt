/*
 * Writes a PropertyTuple1 number into a view's bottom edge.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object BottomSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Any Number is truncated by toInt, so 10.9 sets the bottom to 10.
        view.bottom = (dataSet.value as Number).toInt()
    }
}
