/*
 * A queued step that removes a child from a ViewGroup: by view reference when one is given,
 * otherwise by child index.
 */
package com.bytedance.domino.viewop

import android.view.View
import android.view.ViewGroup

internal class RemoveAction(private val parent: ViewGroup, private val target: View?, private val index: Int) : ViewAction() {
    override fun execute() {
        val target = target
        if (target != null) {
            parent.removeView(target)
        } else {
            parent.removeViewAt(index)
        }
    }
}
