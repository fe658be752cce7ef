/*
 * Applies a Boolean property value as the view's focused-by-default flag; a null or non-Boolean
 * value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object FocusedByDefaultSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isFocusedByDefault = data.value as Boolean
    }
}
