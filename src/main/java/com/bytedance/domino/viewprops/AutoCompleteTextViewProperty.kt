/*
 * Open property type for AutoCompleteTextView and its subclasses, built on EditTextNode.
 */
package com.bytedance.domino.viewprops

import android.widget.AutoCompleteTextView

open class AutoCompleteTextViewProperty<T : AutoCompleteTextView>(key: String) :
    EditTextNode<T>(key) {
    /**
     * The named companion declares no members here.
     */
    public companion object AutoCompleteTextViewPropertyFactory
}
