/*
 * The sealed base for queued view steps; recycle does nothing unless a subclass overrides it.
 */
package com.bytedance.domino.viewop

import com.bytedance.domino.data.ObjectPool

sealed class ViewAction {
    open fun recycle(pool: ObjectPool<ReusableAction>) {
    }

    abstract fun execute()
}
