/*
 * Handles the confirm and cancel buttons of a safety-notice NoticeView. Both first hide the
 * notice. Confirm opens the used-phone confirmation screen for "mno_mobile" notices and hands
 * every other type to ProfileNoticeHelper. Cancel reports and logs the dismissal for default-model
 * notices and otherwise also defers to ProfileNoticeHelper.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.model.SafeInfoNoticeMsg
import com.ss.android.ugc.aweme.profile.ui.UsedPhoneConfirmActivity
import com.ss.android.ugc.aweme.profile.util.ProfileNoticeHelper
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class NoticeActionListener(private val widget: BaseMyProfileGuideWidget, private val noticeView: NoticeView, private val msg: SafeInfoNoticeMsg) : com.ss.android.ugc.aweme.discover.ui.NoticeView.NoticeActionCallback {
    companion object {
        @JvmField
        var classRedirect: ChangeQuickRedirect? = null
    }
    
    override fun onConfirm() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, classRedirect, false, 160952).isSupported) {
            return
        }
        noticeView.visibility = View.GONE
        // TextUtils.equals treats a null noticeType as unequal, so such notices take the helper
        // branch.
        if (TextUtils.equals(msg.noticeType, "mno_mobile")) {
            val activity = widget.hostActivity()
            val intent = Intent(widget.hostActivity(), UsedPhoneConfirmActivity::class.java)
            // The activity is started only when this static redirect does not claim the launch.
            // The intent is prepared by SplashIntentHelper before it starts.
            if (!PatchProxy.proxy(arrayOf(activity, intent), null, ConfirmActivityRedirect.changeQuickRedirect, true, 160951).isSupported) {
                SplashIntentHelper.prepareIntent(intent)
                activity.startActivity(intent)
            }
        } else {
            ProfileNoticeHelper.handleNoticeClick(widget.hostActivity(), noticeView, msg)
        }
        // Logged after either branch, whatever the notice type.
        EventLogger.onEvent("enter_secondhand_confirm_page", EventBuilder.newBuilder().appendParam("enter_from", "personal_homepage").appendParam("enter_method", "bubble").params)
    }
    
    override fun onCancel() {
        if (PatchProxy.proxy(arrayOf(), this, classRedirect, false, 160953).isSupported) {
            return
        }
        noticeView.visibility = View.GONE
        // A null model counts as "default".
        if (msg.noticeModel == null || msg.noticeModel == "default") {
            // Missing fields are reported as 0 or an empty string rather than skipping the report.
            ProfileNoticeHelper.reportNoticeAction(msg.noticeId ?: 0L, msg.noticeType ?: "", msg.noticeTag ?: "", "cancel")
            EventLogger.onEvent("security_alert_click", EventBuilder.newBuilder().appendParam("click_button", "exit").appendParam("notice_id", msg.noticeId?.toString() ?: "").appendParam("notice_type", msg.noticeType ?: "").appendParam("notice_model", msg.noticeModel ?: "").appendParam("notice_tag", msg.noticeTag ?: "").params)
        } else {
            ProfileNoticeHelper.handleNoticeClick(widget.hostActivity(), noticeView, msg)
        }
    }
}
