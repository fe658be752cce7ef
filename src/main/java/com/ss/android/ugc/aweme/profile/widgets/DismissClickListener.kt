/*
 * A single shared click listener that stores, in the profile component Keva repository, that the
 * notice was dismissed.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.keys.ProfileKeys

object DismissClickListener : View.OnClickListener {

    @JvmField
    public var patchRedirect: ChangeQuickRedirect? = null

    override fun onClick(view: View?) {
        // When PatchProxy reports the call as handled, click tracking and the stored flag are both
        // skipped.
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 161087).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        Keva.getRepo("keva_repo_profile_component").storeBoolean(
            ProfileKeys.noticeDismissedKey(),
            true
        )
    }
}
