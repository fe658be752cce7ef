/*
 * Passes a click on a view to the host activity. After the patch check, the view goes to
 * ClickAgent.onClick and then the activity's handleClick runs.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClickListener(private val activity: LikeUserListActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // When PatchProxy reports the call as supported, the method returns before either the
        // click report or handleClick.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, ClickListener.changeQuickRedirect, false, 145921).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        activity.handleClick()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
