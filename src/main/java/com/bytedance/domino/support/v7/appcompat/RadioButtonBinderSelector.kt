/*
 * Forwards a signature string to RadioButtonBinder.factory and returns the RadioButtonBinder it
 * builds for AppCompatRadioButton, with no state of its own.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatRadioButton
import com.bytedance.domino.support.v7.recyclerview.RadioButtonBinder

internal object RadioButtonBinderSelector : (String) -> RadioButtonBinder<AppCompatRadioButton> {

    override fun invoke(sig: String): RadioButtonBinder<AppCompatRadioButton> {
        return (RadioButtonBinder.factory).create(sig)
    }

}
