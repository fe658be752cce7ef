/*
 * Sets the view's minimum height from any Number value, truncating it to Int, so 48.5 becomes 48.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object MinimumHeightSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.minimumHeight = (data.value as Number).toInt()
    }
}
