/*
 * Binder for AppCompatAutoCompleteTextView that is made only through the shared factory, which
 * fixes T to AppCompatAutoCompleteTextView.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.bytedance.domino.viewprops.AutoCompleteTextViewProperty

class AutoCompleteTextViewBinder<T:AppCompatAutoCompleteTextView> : AutoCompleteTextViewProperty<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField exposes factory as a static field, so Java calls
        // AutoCompleteTextViewBinder.factory.create(key) without going through Companion.
        @JvmField
        val factory = AutoCompleteTextViewBinderFactory()
    }

    class AutoCompleteTextViewBinderFactory {
        fun create(key: String): AutoCompleteTextViewBinder<AppCompatAutoCompleteTextView> {
            return AutoCompleteTextViewBinder(key)
        }
    }
}
