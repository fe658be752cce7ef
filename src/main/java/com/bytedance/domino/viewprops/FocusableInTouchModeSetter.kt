/*
 * Applies a Boolean property value to the view's focusable-in-touch-mode flag; a null or
 * non-Boolean value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object FocusableInTouchModeSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isFocusableInTouchMode = data.value as Boolean
    }
}
