/*
 * FrameLayout that passes its own context to an optional callback each time it is attached to a
 * window, after the normal attach handling.
 */
package com.bytedance.bdp.appbase.base.ui.attach

import android.content.Context
import android.widget.FrameLayout

class AttachListenerFrameLayout(context: Context) : FrameLayout(context) {

    var onAttachedToWindowListener: ((Context) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowListener?.invoke(context)
    }
}
