/*
 * Applies a Boolean property value as the view's accessibility-heading flag; a null or non-Boolean
 * value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object AccessibilityHeadingSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isAccessibilityHeading = data.value as Boolean
    }
}
