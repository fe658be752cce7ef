/*
 * Turns a signature string into a SpinnerBinder for AppCompatSpinner by forwarding it to
 * SpinnerBinder.factory.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatSpinner
import com.bytedance.domino.support.v7.recyclerview.SpinnerBinder

internal object SpinnerBinderSelector : (String) -> SpinnerBinder<AppCompatSpinner> {

    override fun invoke(sig: String): SpinnerBinder<AppCompatSpinner> {
        return (SpinnerBinder.factory).create(sig)
    }

}
