/*
 * Binder for AppCompatButton, built only through the shared factory, which fixes T to
 * AppCompatButton.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatButton
import com.bytedance.domino.viewprops.ButtonProperty

class ButtonBinder<T: AppCompatButton> : ButtonProperty<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = ButtonBinderFactory()
    }

    class ButtonBinderFactory {
        /**
         * Each call returns a new binder for the given key.
         */
        fun create(key: String): ButtonBinder<AppCompatButton> {
            return ButtonBinder(key)
        }
    }
}
