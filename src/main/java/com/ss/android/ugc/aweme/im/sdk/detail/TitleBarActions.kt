/*
 * Maps title bar clicks onto the announcement edit activity. Back goes through the activity's
 * onBackPressed, so it behaves like the system back key. Save calls updateAnnouncement. Menu and
 * help clicks only consult the Robust patch hook and otherwise do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar

internal class TitleBarActions(private val activity: GroupAnnouncementEditActivity) :
    ImTextTitleBar.TitleBarClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBackClick() {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120018)
        if (proxy.isSupported) {
            return
        }
        activity.onBackPressed()
    }

    override fun onSaveClick() {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120019)
        if (proxy.isSupported) {
            return
        }
        activity.updateAnnouncement()
    }

    override fun onMenuClick() {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120020)
        // No early return is needed, because without a patch there is no body left to skip.
        if (proxy.isSupported) {
        }
    }

    override fun onHelpClick() {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120017)
        if (proxy.isSupported) {
        }
    }
}
