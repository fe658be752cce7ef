/*
 * Sets the view's hovered state from a Boolean property value; a null or non-Boolean value makes
 * the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object HoveredSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isHovered = data.value as Boolean
    }
}
