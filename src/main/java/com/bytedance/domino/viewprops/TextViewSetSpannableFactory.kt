package com.bytedance.domino.viewprops

import android.text.Spannable
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the factory used to create the Spannable text of the TextView.
 */
internal class TextViewSetSpannableFactory private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetSpannableFactory()
    }
    
    /**
     * The nullable cast lets null through to setSpannableFactory. A value of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setSpannableFactory(p2.value as Spannable.Factory?)
    }
}
