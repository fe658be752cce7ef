/*
 * A callback for the homepage bottom toast shown in a notice bar. Both actions hide the bar and
 * record the guide type, the step and the handling time in GuideRecordStore. Confirming also opens
 * the toast's jump URL and logs a click_link event. The type and step are fixed per instance by
 * the constructor, so each toast records the values it was built with.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.GuideRecordStore
import com.ss.android.ugc.aweme.profile.model.HomePageBottomToast
import java.util.Calendar

class ToastActionListener(
    private val toast: HomePageBottomToast,
    private val noticeView: NoticeView,
    private val guideType: Int,
    private val guideStep: Int,
) : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        public var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onConfirm() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 161078).isSupported) {
            return
        }
        AppRouter.getInstance().open(toast.jumpUrl)
        noticeView.setVisibility(View.GONE)
        GuideRecordStore.recordGuideType(guideType)
        GuideRecordStore.recordGuideStep(guideStep)
        // The handling time is in whole seconds: for example, 5500 ms divided by 1000 with integer
        // division gives 5.
        GuideRecordStore.recordHandleTime(guideType, Calendar.getInstance().getTimeInMillis() / 1000)
        // author_id falls back to an empty string when there is no current user id. link_id is the
        // toast type as text.
        EventLogger.logEvent("click_link", EventBuilder.newBuilder()
            .appendParam("enter_from", "personal_homepage")
            .appendParam("link_type", "elite_guide_link")
            .appendParam(
                "author_id", AccountProxyService.userService().getCurUserId() ?: ""
            )
            .appendParam("link_id", toast.toastType.toString())
            .params)
    }

    override fun onDismiss() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 161079).isSupported) {
            return
        }
        noticeView.setVisibility(View.GONE)
        // Dismissal records the same guide type, step and time as confirmation, so either choice
        // marks the guide as handled.
        GuideRecordStore.recordGuideType(guideType)
        GuideRecordStore.recordGuideStep(guideStep)
        GuideRecordStore.recordHandleTime(guideType, Calendar.getInstance().getTimeInMillis() / 1000)
    }
}
