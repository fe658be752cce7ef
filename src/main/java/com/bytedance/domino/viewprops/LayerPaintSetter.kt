/*
 * Passes the property value to the view's setLayerPaint as a nullable Paint; null passes the cast,
 * while other types throw.
 */
package com.bytedance.domino.viewprops

import android.graphics.Paint
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object LayerPaintSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.setLayerPaint(data.value as Paint?)
    }
}
