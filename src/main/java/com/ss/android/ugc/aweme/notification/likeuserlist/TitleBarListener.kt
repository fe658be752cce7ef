/*
 * Handles taps on the title bar. The back button finishes the host activity, and a tap on the end
 * button does nothing beyond the patch check.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import android.view.View
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TitleBarListener(private val activity: LikeUserListActivity) : OnTitleBarClickListener {
    override fun onBackClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, TitleBarListener.changeQuickRedirect, false, 145923).isSupported) {
            return
        }
        activity.finish()
    }

    override fun onEndClick(view: View) {
        // With no patch installed, this check is the only work done, so the end click has no
        // effect.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, TitleBarListener.changeQuickRedirect, false, 145922).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
