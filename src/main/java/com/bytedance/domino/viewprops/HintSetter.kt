/*
 * Assigns the tuple's value as a TextView's hint text; it must be a CharSequence or null.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object HintSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.hint = tuple.value as CharSequence?
    }
}
