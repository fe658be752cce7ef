/*
 * Binder for AppCompatTextView, built only through the shared factory, which fixes T to
 * AppCompatTextView.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.domino.viewprops.TextViewTile

class TextViewBinder<T:AppCompatTextView> : TextViewTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = TextViewBinderFactory()
    }

    class TextViewBinderFactory {
        /**
         * Each call returns a new binder tied to the given key.
         */
        fun create(key: String): TextViewBinder<AppCompatTextView> {
            return TextViewBinder(key)
        }
    }
}
