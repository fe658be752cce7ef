/*
 * Binder for AppCompatCheckedTextView whose protected constructor leaves the shared factory as the
 * way to build it, with T fixed to AppCompatCheckedTextView.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatCheckedTextView
import com.bytedance.domino.viewprops.CheckedTextViewProperty

class CheckedTextViewBinder<T:AppCompatCheckedTextView> : CheckedTextViewProperty<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = CheckedTextViewBinderFactory()
    }

    class CheckedTextViewBinderFactory {
        /**
         * Each call returns a new binder for the given key.
         */
        fun create(key: String): CheckedTextViewBinder<AppCompatCheckedTextView> {
            return CheckedTextViewBinder(key)
        }
    }
}
