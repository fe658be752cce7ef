/*
 * Adapts an Int lambda to the platform's system UI visibility listener.
 */
package com.bytedance.domino.viewprops

import android.view.View

internal class SystemUiVisibilityChangeListenerAdapter constructor(private val callback: (Int) -> Unit) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visible: Int) {
        // The flag value is passed through unchanged.
        callback(visible)
    }
}
