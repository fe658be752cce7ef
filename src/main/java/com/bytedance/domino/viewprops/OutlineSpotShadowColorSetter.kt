/*
 * Sets a view's outline spot shadow color from the tuple's value, which must be a non-null Number
 * and is converted to Int.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object OutlineSpotShadowColorSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.outlineSpotShadowColor = (tuple.value as Number).toInt()
    }
}
