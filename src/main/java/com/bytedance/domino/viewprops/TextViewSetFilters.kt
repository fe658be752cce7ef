package com.bytedance.domino.viewprops

import android.text.InputFilter
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Set the Filters that constrain the edits performed on the text
 * currently displayed in TextView's editor buffer.
 */
internal class TextViewSetFilters private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetFilters()
    }
    
    /**
     * An array's element type cannot be checked by a cast because of erasure, so only the array
     * itself is type-checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // Null passes the nullable cast.
        p1.setFilters(p2.value as Array<InputFilter>?)
    }
}
