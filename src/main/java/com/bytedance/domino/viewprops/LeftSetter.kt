/*
 * Sets the view's left position from any Number value, truncating it to Int, so 12.6 becomes 12.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object LeftSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.left = (data.value as Number).toInt()
    }
}
