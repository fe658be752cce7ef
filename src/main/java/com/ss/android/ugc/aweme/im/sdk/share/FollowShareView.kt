/*
 * Wraps a share-panel container whose whole area toggles a follow choice. Each tap flips the
 * selected state of an image view inside it, logs the change when the contact is a user with a
 * uid, and passes the new state to an optional listener. The selected state is the only stored
 * choice, and isChecked reads it back. Until the caller sets contact, taps toggle but are not
 * tracked.
 */
package com.ss.android.ugc.aweme.im.sdk.share

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.FollowStatusTracker
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.share.payload.SharePayload

class FollowShareView(val payload: SharePayload, val followContainer: ViewGroup, val listener : CheckChangeListener?) {

    /**
     * Set from outside. Only an IMUser with a non-null uid causes click tracking.
     */
    var contact : IMContact? = null
    // follow toggle inside the container
    val checkBox = followContainer.findViewById<ImageView>(2131169807)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    interface CheckChangeListener {
        fun onCheckedChanged(isChecked : Boolean)
    }

    init {
        followContainer.setOnClickListener(object :View.OnClickListener{

            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 124868).isSupported) {
                    return
                }

                ClickAgent.onClick(v)
                // The state before the toggle decides the tracked value: selected (true) means
                // this tap turns following off and logs off, while false logs on.
                val check = checkBox.isSelected
                if (contact is IMUser) {
                    val uid = (contact as IMUser).uid
                    if (uid != null) {
                        FollowStatusTracker.trackClickShareAndFollow(uid, if (check) "off" else "on")
                    }
                }
                // The state flips after tracking, and the listener then receives the new value,
                // which matches what the view now shows.
                checkBox.isSelected = !check
                listener?.onCheckedChanged(checkBox.isSelected)
            }
        })
    }

    fun isChecked(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124873)
        if (result.isSupported) return result.result as Boolean
        // Reflects the last toggle, or the initial selected state from the layout if there has
        // been no tap yet.
        return checkBox.isSelected
    }

}
