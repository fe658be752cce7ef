/*
 * Sets or clears a view's pointer icon; a null tuple value passes the nullable cast and is
 * assigned as the icon.
 */
package com.bytedance.domino.viewprops

import android.view.PointerIcon
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object PointerIconSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.pointerIcon = tuple.value as PointerIcon?
    }
}
