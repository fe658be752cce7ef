/*
 * Binder for AppCompatSpinner, built only through the shared factory, which fixes T to
 * AppCompatSpinner.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.AppCompatSpinner
import com.bytedance.domino.viewprops.SpinnerTile

class SpinnerBinder<T:AppCompatSpinner> : SpinnerTile<T> {
    protected constructor(key: String) : super(key)

    companion object {
        // @JvmField makes factory a static field for Java callers.
        @JvmField
        val factory = SpinnerBinderFactory()
    }

    class SpinnerBinderFactory {
        fun create(key: String): SpinnerBinder<AppCompatSpinner> {
            return SpinnerBinder(key)
        }
    }
}
