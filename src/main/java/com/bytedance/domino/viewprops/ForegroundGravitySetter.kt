/*
 * Sets the view's foreground gravity from any Number value, truncating it to Int, so 3.0 becomes
 * 3.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ForegroundGravitySetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, data: PropertyTuple1<*>) {
        view.foregroundGravity = (data.value as Number).toInt()
    }
}
