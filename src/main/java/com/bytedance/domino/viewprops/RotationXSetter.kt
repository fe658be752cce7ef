/*
 * Sets a view's X-axis rotation from the tuple's value, converting a non-null Number of any kind
 * to Float.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object RotationXSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.rotationX = (tuple.value as Number).toFloat()
    }
}
