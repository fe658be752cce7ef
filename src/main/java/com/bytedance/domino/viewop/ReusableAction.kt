/*
 * A pooled action that calls its callback on the stored view with the payload; recycle clears all
 * three fields before handing the action back to the pool.
 */
package com.bytedance.domino.viewop

import android.view.View
import com.bytedance.domino.data.ObjectPool

class ReusableAction : ViewAction() {
    var callback: (View.(Any?) -> Unit)? = null

    var view: View? = null

    var payload: Any? = null
    override fun execute() {
        callback?.let {
            // With no view set, nothing runs.
            it(view ?: return, payload)
        }
    }

    override fun recycle(pool: ObjectPool<ReusableAction>) {
        callback = null
        view = null
        payload = null
        pool.release(this)
    }
}
