/*
 * Binder for AppCompatCheckBox, built only through the shared factory, which fixes T to
 * AppCompatCheckBox.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatCheckBox
import com.bytedance.domino.viewprops.CheckBoxProperty

class CheckBoxBinder<T:AppCompatCheckBox> : CheckBoxProperty<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField makes factory a static field for Java callers.
        @JvmField
        val factory = CheckBoxBinderFactory()
    }

    class CheckBoxBinderFactory {
        fun create(key: String): CheckBoxBinder<AppCompatCheckBox> {
            return CheckBoxBinder(key)
        }
    }
}
