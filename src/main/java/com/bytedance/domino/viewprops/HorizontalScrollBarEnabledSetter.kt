/*
 * Applies a Boolean property value to the view's horizontal scroll bar flag; a null or non-Boolean
 * value makes the cast throw.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object HorizontalScrollBarEnabledSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.isHorizontalScrollBarEnabled = data.value as Boolean
    }
}
