/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each value, null included, straight
 * through.
 */
package com.ss.android.ugc.vcd.migration

import androidx.lifecycle.Observer

internal class LiveDataObserver<T>(
        private val callback: (T?) -> Unit
): Observer<T?> {

    override fun onChanged(t: T?) {
        callback(t)
    }
}
