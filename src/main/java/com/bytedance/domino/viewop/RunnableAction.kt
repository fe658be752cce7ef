/*
 * A queued step that just runs the given lambda when executed.
 */
package com.bytedance.domino.viewop

class RunnableAction(val runnable: () -> Unit) : ViewAction() {
    override fun execute() {
        runnable()
    }
}
