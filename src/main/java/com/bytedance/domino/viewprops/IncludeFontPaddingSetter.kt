/*
 * Sets whether a TextView adds extra top and bottom font padding, from a non-null Boolean in the
 * tuple.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object IncludeFontPaddingSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.includeFontPadding = tuple.value as Boolean
    }
}
