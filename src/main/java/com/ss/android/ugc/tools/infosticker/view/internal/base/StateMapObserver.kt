/*
 * Lifecycle observer handing each non-null state map to the owner's showStates; null changes are
 * ignored.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import androidx.lifecycle.Observer

internal class StateMapObserver(private val owner: HeaderModel) : Observer<Map<*, *>?> {
    override fun onChanged(t: Map<*, *>?) {
        t?.let {
            owner.showStates(it)
        }
    }
}
