/*
 * Binder for AppCompatEditText, built only through the shared factory, which fixes T to
 * AppCompatEditText.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatEditText
import com.bytedance.domino.viewprops.EditTextNode

class EditTextBinder<T:AppCompatEditText> : EditTextNode<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField makes factory a static field for Java callers.
        @JvmField
        val factory = EditTextBinderFactory()
    }

    class EditTextBinderFactory {
        fun create(key: String): EditTextBinder<AppCompatEditText> {
            return EditTextBinder(key)
        }
    }
}
