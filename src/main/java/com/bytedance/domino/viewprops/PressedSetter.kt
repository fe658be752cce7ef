/*
 * Sets a view's pressed state from the tuple's value, which must be a non-null Boolean.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object PressedSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.isPressed = tuple.value as Boolean
    }
}
