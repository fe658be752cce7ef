/*
 * Handles the close action of the guide notice. It sets the notice's visibility, reports how long
 * the page has been open under the "close" label, and records that the user closed the home page
 * guide.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.familiar.service.sync.DuoshanSyncHelper

class NoticeCloseListener internal constructor(
    private val widget: BaseMyProfileGuideWidget,
    private val noticeView: NoticeView
) : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Has no body and no patch check, so the show action triggers nothing here.
     */
    override fun onNoticeShow() {
    }

    override fun onNoticeClose() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160960).isSupported) {
            return
        }
        noticeView.setVisibility(8)
        val currentTimeMillis = System.currentTimeMillis()
        val pageStartTime = widget.pageStartTime
        // Duration is wall time since the widget's pageStartTime: a start of 1000 and a current
        // time of 4500 report 3500.
        widget.reportGuideDuration("close", currentTimeMillis - pageStartTime)
        DuoshanSyncHelper.setUserCloseHomePageGuide()
    }
}
