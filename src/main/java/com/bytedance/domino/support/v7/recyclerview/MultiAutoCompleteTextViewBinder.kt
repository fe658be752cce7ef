/*
 * Binder for AppCompatMultiAutoCompleteTextView whose protected constructor leaves the shared
 * factory as the way to build it, with T fixed to AppCompatMultiAutoCompleteTextView.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import com.bytedance.domino.viewprops.MultiAutoCompleteTextViewTile

class MultiAutoCompleteTextViewBinder<T:AppCompatMultiAutoCompleteTextView> : MultiAutoCompleteTextViewTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField exposes factory as a static field, so Java skips the Companion accessor.
        @JvmField
        val factory = MultiAutoCompleteTextViewBinderFactory()
    }

    class MultiAutoCompleteTextViewBinderFactory {
        fun create(key: String): MultiAutoCompleteTextViewBinder<AppCompatMultiAutoCompleteTextView> {
            return MultiAutoCompleteTextViewBinder(key)
        }
    }
}
