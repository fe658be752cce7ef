/*
 * Receives sandbox info events through the AIDL listener stub and forwards them to a Kotlin
 * listener that is held only weakly.
 */
package com.ss.android.ugc.asve.sandbox.wrapper

import com.ss.android.ugc.asve.sandbox.aidl.ISandboxListener
import java.lang.ref.WeakReference

class FeedPlayHandler(listener: (Int, Int, String) -> Unit): ISandboxListener.Stub() {

    /**
     * Only a weak reference is kept, so the caller must hold the listener; once it is collected,
     * events are dropped silently.
     */
    private val listenerRef = WeakReference<(Int, Int, String) -> Unit>(listener)

    override fun onInfo(type: Int, value: Int, ext: String) {
        listenerRef.get()?.invoke(
            type, value, ext
        )
    }
}
