/*
 * Clickable span that tracks a "click" and then syncs to Duoshan when the account is already
 * registered, passing a callback that wraps this span. Otherwise, on a FragmentActivity host, it
 * hides the notice and opens the sync dialog.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.familiar.DuoshanSyncSetting
import com.ss.android.ugc.aweme.familiar.service.DuoshanSyncHelper

class SyncToDuoshanSpan(private val widget: BaseMyProfileGuideWidget, private val noticeView: NoticeView) : ClickableSpan() {
    companion object {
        @JvmField
        var classRedirect: ChangeQuickRedirect? = null
    }
    
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, classRedirect, false, 160958).isSupported) {
            return
        }
        widget.trackEvent("click")
        if (DuoshanSyncSetting.isRegisterDuoshan()) {
            DuoshanSyncHelper.instance.syncToDuoshan(SyncToDuoshanCallback(this))
        } else {
            val activity = widget.hostActivity()
            // On any other host only the click tracking happens.
            if (activity is FragmentActivity) {
                noticeView.visibility = View.GONE
                DuoshanSyncHelper.instance.tryShowHomePageSyncToDuoshanDialog(activity.supportFragmentManager, 1)
            }
        }
    }
    
    /**
     * Overriding without calling super keeps ClickableSpan's default link colour and underline off
     * the text.
     */
    override fun updateDrawState(paint: TextPaint) {
        if (PatchProxy.proxy(arrayOf(paint), this, classRedirect, false, 160959).isSupported) {
            return
        }
    }
}
