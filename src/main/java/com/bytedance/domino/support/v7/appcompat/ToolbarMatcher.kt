/*
 * Returns true only for views whose runtime class is exactly Toolbar.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.Toolbar

internal object ToolbarMatcher : (View) -> Boolean {

    override fun invoke(v: View): Boolean {
        return v.javaClass == Toolbar::class.java
    }

}
