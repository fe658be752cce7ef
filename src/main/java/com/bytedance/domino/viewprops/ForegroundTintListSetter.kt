/*
 * Assigns the property value as the view's foreground tint list; null passes the nullable cast,
 * while a non-ColorStateList value throws.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ForegroundTintListSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.foregroundTintList = data.value as ColorStateList?
    }
}
