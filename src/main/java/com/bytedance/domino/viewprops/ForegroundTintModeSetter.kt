/*
 * Assigns the property value as the view's foreground tint mode; null passes the nullable cast,
 * while a non-PorterDuff.Mode value throws.
 */
package com.bytedance.domino.viewprops

import android.graphics.PorterDuff
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ForegroundTintModeSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.foregroundTintMode = data.value as PorterDuff.Mode?
    }
}
