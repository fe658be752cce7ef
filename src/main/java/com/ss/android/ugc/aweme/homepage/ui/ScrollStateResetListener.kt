/*
 * A PageStateListener whose reset announces the reset to observers of the activity's
 * ScrollSwitchStateManager pageAction LiveData.
 */
package com.ss.android.ugc.aweme.homepage.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.ui.PageStateListener
import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

class ScrollStateResetListener(private val activity: AmeSSActivity) : PageStateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun reset() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 114779).isSupported) {
            return
        }
        // The same PageActionEvent value is passed on every reset. dispatchEvent uses setValue, so
        // reset must be called on the main thread.
        ScrollSwitchStateManager.obtain(activity).dispatchEvent(PageActionEvent)
    }
}
