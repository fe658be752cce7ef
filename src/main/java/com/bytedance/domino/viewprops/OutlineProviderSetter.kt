/*
 * Assigns the tuple's value as a view's outline provider; null passes the nullable cast and is
 * assigned, while any other type throws ClassCastException.
 */
package com.bytedance.domino.viewprops

import android.view.View
import android.view.ViewOutlineProvider
import com.bytedance.domino.data.PropertyTuple1

internal object OutlineProviderSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.outlineProvider = tuple.value as ViewOutlineProvider?
    }
}
