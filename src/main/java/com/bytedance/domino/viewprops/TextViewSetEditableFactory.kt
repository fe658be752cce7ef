package com.bytedance.domino.viewprops

import android.text.Editable
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the Editable Factory for creating the Editable which TextView uses for non-static
 * text.
 */
internal class TextViewSetEditableFactory private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetEditableFactory()
    }
    
    /**
     * Null passes the nullable cast to setEditableFactory. Any other non-Editable.Factory value
     * throws ClassCastException.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setEditableFactory(p2.value as Editable.Factory?)
    }
}
