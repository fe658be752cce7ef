package com.ss.android.ugc.aweme.main.dialogmanager

import androidx.lifecycle.Lifecycle

/**
 * Both arguments go unused here, and the dialog manager may be null.
 */
object LifecycleEventCheck {

    // Default handler: ignores the event.
    @JvmStatic
    fun checkLifecycleEvent(dialogManager: DialogManager?, event: Lifecycle.Event) {
    }

}
