/*
 * Sets the id of the view focused when moving up from this one.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object NextFocusUpIdSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.nextFocusUpId = (tuple.value as Number).toInt()
    }
}
