/*
 * Sets a view's accessibility live region from the tuple's value, which must be a non-null Number
 * and is narrowed to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AccessibilityLiveRegionSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.accessibilityLiveRegion = (tuple.value as Number).toInt()
    }
}
