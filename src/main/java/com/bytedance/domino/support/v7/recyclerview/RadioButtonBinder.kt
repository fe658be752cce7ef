/*
 * Binder for AppCompatRadioButton, built only through the shared factory, which fixes T to
 * AppCompatRadioButton.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatRadioButton
import com.bytedance.domino.viewprops.RadioButtonTile

class RadioButtonBinder<T:AppCompatRadioButton> : RadioButtonTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = RadioButtonBinderFactory()
    }

    class RadioButtonBinderFactory {
        /**
         * Each call returns a new binder tied to the given key.
         */
        fun create(key: String): RadioButtonBinder<AppCompatRadioButton> {
            return RadioButtonBinder(key)
        }
    }
}
