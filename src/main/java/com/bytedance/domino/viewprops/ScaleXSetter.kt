/*
 * Sets a view's horizontal scale from the tuple's value, converting a non-null Number of any kind
 * to Float.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScaleXSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.scaleX = (tuple.value as Number).toFloat()
    }
}
