/*
 * Turns a signature string into a ButtonBinder for AppCompatButton by forwarding it untouched to
 * ButtonBinder.factory.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatButton
import com.bytedance.domino.support.v7.recyclerview.ButtonBinder

internal object ButtonBinderSelector : (String) -> ButtonBinder<AppCompatButton> {

    override fun invoke(sig: String): ButtonBinder<AppCompatButton> {
        return (ButtonBinder.factory).create(sig)
    }

}
