/*
 * Sets a TextView's displayed text from a nullable CharSequence property value through one shared
 * stateless instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the text displayed by the TextView.
 */
internal class TextViewSetText private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetText()
    }
    
    /**
     * Strings pass the cast as CharSequence; other types throw.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.text = p2.value as CharSequence?
    }
}
