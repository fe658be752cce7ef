/*
 * Copies a PropertyTuple1 number into a view's alpha.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AlphaSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Any Number is accepted, so an Int 1 or a Double 0.5 becomes 1f or 0.5f.
        view.alpha = (dataSet.value as Number).toFloat()
    }
}
