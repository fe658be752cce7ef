/*
 * Click listener that does the same as NoticeActionListener.onConfirm for a clicked view. It
 * reports the click to ClickAgent first. It then hides the notice. "mno_mobile" notices open
 * UsedPhoneConfirmActivity, and other types go to ProfileNoticeHelper. The confirmation-page event
 * is logged in both cases.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.model.SafeInfoNoticeMsg
import com.ss.android.ugc.aweme.profile.ui.UsedPhoneConfirmActivity
import com.ss.android.ugc.aweme.profile.util.ProfileNoticeHelper
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class SecondhandConfirmClickListener(private val widget: BaseMyProfileGuideWidget, private val noticeView: NoticeView, private val msg: SafeInfoNoticeMsg) : View.OnClickListener {
    companion object {
        @JvmField
        var classRedirect: ChangeQuickRedirect? = null
    }
    
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, classRedirect, false, 160950).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        noticeView.visibility = View.GONE
        if (TextUtils.equals(msg.noticeType, "mno_mobile")) {
            val activity = widget.hostActivity()
            val intent = Intent(widget.hostActivity(), UsedPhoneConfirmActivity::class.java)
            // The launch is skipped only when ConfirmClickRedirect's proxy reports it as
            // supported. Otherwise the intent is prepared and started from the host activity.
            if (!PatchProxy.proxy(arrayOf(activity, intent), null, ConfirmClickRedirect.changeQuickRedirect, true, 160949).isSupported) {
                SplashIntentHelper.prepareIntent(intent)
                activity.startActivity(intent)
            }
        } else {
            ProfileNoticeHelper.handleNoticeClick(widget.hostActivity(), noticeView, msg)
        }
        EventLogger.onEvent("enter_secondhand_confirm_page", EventBuilder.newBuilder().appendParam("enter_from", "personal_homepage").appendParam("enter_method", "bubble").params)
    }
}
