/*
 * Copies a nullable CharSequence property value into a TextView's error message through one shared
 * stateless instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the error message shown by the TextView.
 */
internal class TextViewSetError private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetError()
    }
    
    /**
     * Null passes the cast; other types throw.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.error = p2.value as CharSequence?
    }
}
