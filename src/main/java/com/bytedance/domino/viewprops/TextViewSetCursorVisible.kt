/*
 * Applies a Boolean property value to a TextView's cursor visibility through one shared stateless
 * instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Makes the cursor visible (the default) or invisible.
 */
internal class TextViewSetCursorVisible private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetCursorVisible()
    }
    
    /**
     * A null or non-Boolean value makes the cast throw.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.isCursorVisible = p2.value as Boolean
    }
}
