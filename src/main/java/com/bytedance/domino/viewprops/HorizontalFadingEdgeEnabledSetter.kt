/*
 * Applies a Boolean property value to the view's horizontal fading edge flag; a null or
 * non-Boolean value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object HorizontalFadingEdgeEnabledSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isHorizontalFadingEdgeEnabled = data.value as Boolean
    }
}
