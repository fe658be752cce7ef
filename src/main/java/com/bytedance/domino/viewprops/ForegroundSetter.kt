/*
 * Assigns the property value as the view's foreground Drawable; null passes the nullable cast,
 * while a non-Drawable value throws.
 */
package com.bytedance.domino.viewprops

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ForegroundSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.foreground = data.value as Drawable?
    }
}
