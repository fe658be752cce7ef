package com.ss.android.ugc.aweme.main.dialogmanager

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayDeque

/**
 * Shows the main page's dialogs one at a time, in the order they come, and only while the owner is
 * resumed; the rest wait for the one showing to be dismissed. All go when the owner is destroyed.
 */
class DialogManager(private val owner: LifecycleOwner) : LifecycleEventObserver {
    private val pending = ArrayDeque<Dialog>()
    private var showing: Dialog? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun enqueue(dialog: Dialog) {
        pending.add(dialog)
        showNext()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LifecycleEventCheck.checkLifecycleEvent(this, event)
        if (event == Lifecycle.Event.ON_RESUME) {
            showNext()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            pending.clear()
            showing?.dismiss()
        }
    }

    private fun showNext() {
        if (showing != null || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val next = pending.poll() ?: return
        showing = next
        next.setOnDismissListener {
            showing = null
            showNext()
        }
        next.show()
    }
}
