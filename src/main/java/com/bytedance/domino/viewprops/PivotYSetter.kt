/*
 * Sets a view's pivot Y from the tuple's value, converting a non-null Number of any kind to Float.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object PivotYSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.pivotY = (tuple.value as Number).toFloat()
    }
}
