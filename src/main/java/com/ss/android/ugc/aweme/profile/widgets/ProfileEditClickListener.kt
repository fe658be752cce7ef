/*
 * A click listener that opens the profile edit page from the widget's host activity and then
 * resets the cached profile-bubble-shown flag to false.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.router.AppRouter

class ProfileEditClickListener(private val widget: MyProfileGuideWidget) : View.OnClickListener {

    companion object {
        @JvmField
        public var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 161097).isSupported) {
            return
        }
        // Click tracking runs before navigation, and the flag is reset only after the page is
        // requested.
        ClickAgent.onClick(view)
        AppRouter.getInstance().openFrom(widget.hostActivity(), "aweme://profile_edit")
        SharePrefCache.inst().getIsProfileBubbleShown().setCache(false)
    }
}
