package com.bytedance.domino.viewprops

import android.view.ActionMode
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the Callback that will be used whenever the user enters
 * the in-place text editing mode, or null to use the standard
 * Cut/Copy/Paste action mode.
 */
internal class TextViewSetCustomSelectionActionModeCallback private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetCustomSelectionActionModeCallback()
    }
    
    /**
     * Null passes the nullable cast, which restores the standard Cut/Copy/Paste mode. A value of
     * any other type throws ClassCastException.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.customSelectionActionModeCallback = p2.value as ActionMode.Callback?
    }
}
