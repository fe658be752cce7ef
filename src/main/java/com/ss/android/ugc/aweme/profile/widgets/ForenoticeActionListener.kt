/*
 * Handles the two actions of the live forenotice bar on the profile page. Confirming asks the
 * widget to set up the forenotice. Dismissing stores a dismissed flag. Both hide the bar, clear
 * its view tag and log the same click event with a different status.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.keys.ProfileKeys

class ForenoticeActionListener(
    private val widget: MyProfileGuideWidget,
    private val noticeView: NoticeView,
) : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        public var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onConfirm() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 161103).isSupported) {
            return
        }
        widget.run { noticeView.handleSetForenotice() }
        noticeView.setVisibility(View.GONE)
        // Once this tag is false, LiveForenoticeUpdater no longer hides the bar, because it acts
        // only when the tag is true.
        noticeView.setTag(2131172954, false)
        // The status is "setting" here and "ignore" in onDismiss. All other event parameters are
        // the same.
        EventLogger.logEvent("livesdk_live_announce_click", EventBuilder.newBuilder().appendParam(
            "enter_from_merge",
            "personal_homepage",
        ).appendParam("_param_live_platform", "live").appendParam("status", "setting").params)
    }

    override fun onDismiss() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 161104).isSupported) {
            return
        }

        // Only dismissal writes a Keva flag. Confirming stores nothing, and this key differs from
        // the general noticeDismissedKey.
        noticeView.setVisibility(View.GONE)
        Keva.getRepo("keva_repo_profile_component").storeBoolean(
            ProfileKeys.liveForenoticeDismissedKey(),
            true
        )
        noticeView.setTag(2131172954, false)
        EventLogger.logEvent("livesdk_live_announce_click", EventBuilder.newBuilder().appendParam(
            "enter_from_merge",
            "personal_homepage",
        ).appendParam("_param_live_platform", "live").appendParam("status", "ignore").params)
    }
}
