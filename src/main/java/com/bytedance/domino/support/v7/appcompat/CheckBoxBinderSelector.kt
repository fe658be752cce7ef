/*
 * Forwards a signature string unchanged to CheckBoxBinder.factory and returns the CheckBoxBinder
 * it creates for AppCompatCheckBox, keeping no state.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatCheckBox
import com.bytedance.domino.support.v7.recyclerview.CheckBoxBinder

internal object CheckBoxBinderSelector : (String) -> CheckBoxBinder<AppCompatCheckBox> {

    override fun invoke(sig: String): CheckBoxBinder<AppCompatCheckBox> {
        return (CheckBoxBinder.factory).create(sig)
    }

}
