/*
 * Hides any long-pressed view entirely and consumes the long press.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.view.View

object HideOnLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        v.visibility = View.GONE
        return true
    }
}
