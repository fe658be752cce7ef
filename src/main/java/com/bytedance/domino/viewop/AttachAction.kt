/*
 * A queued step that inserts the target view into the parent ViewGroup at the given child index
 * when executed.
 */
package com.bytedance.domino.viewop

import android.view.View
import android.view.ViewGroup

internal class AttachAction(
    private val parent: ViewGroup,
    private val target: View, private val index: Int
) : ViewAction() {
    override fun execute() {
        parent.addView(target, index)
    }
}
