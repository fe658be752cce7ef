/*
 * Sets a view's right edge from the tuple's value; a Double such as 10.7 is truncated to 10.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object RightSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        view.right = (tuple.value as Number).toInt()
    }
}
