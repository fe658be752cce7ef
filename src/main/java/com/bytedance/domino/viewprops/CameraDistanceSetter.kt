/*
 * Writes a PropertyTuple1 number into a view's camera distance.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object CameraDistanceSetter : Function2<View, PropertyTuple1<*>, Unit> {
    override fun invoke(view: View, dataSet: PropertyTuple1<*>) {
        // Any Number is accepted and converted with toFloat, so an Int 1000 becomes 1000f.
        view.cameraDistance = (dataSet.value as Number).toFloat()
    }
}
