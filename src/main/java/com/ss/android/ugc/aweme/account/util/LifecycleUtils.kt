/*
 * Runs a piece of work once a lifecycle owner is started, either at once or by watching the
 * owner's lifecycle events.
 */
package com.ss.android.ugc.aweme.account.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object LifecycleUtils {
    /**
     * Runs [block] now when [owner] is started, else once it starts; an owner destroyed first
     * never runs it.
     */
    @JvmStatic
    fun runOnLifecycle(owner: LifecycleOwner, block: () -> Unit) {
        val lifecycle = owner.lifecycle
        // STARTED or RESUMED runs the block at once, with no observer.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            block()
            return
        }
        // A destroyed lifecycle sends no more events, so no observer is added.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // Removed before the block runs so that a later restart does not run the block
                    // again.
                    lifecycle.removeObserver(this)
                    block()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
