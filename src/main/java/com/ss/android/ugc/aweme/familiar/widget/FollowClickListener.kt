/*
 * Click handler for the follow button of a FamiliarFollowView. Each click is recorded with
 * ClickAgent and reported as click_button. It is then passed to the business bridge service's
 * onFollowClick with the user's uid and secUid, posted on the event bus as a UserInfoHolder, and
 * acknowledged with a toast.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.events.UserInfoHolder
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.BusinessComponentServiceUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils

class FollowClickListener(
    private val user: User,
    private val view: FamiliarFollowView
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 96538).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        view.reportUserClick(user, "click_button")
        BusinessComponentServiceUtils.getBusinessBridgeService()
            .onFollowClick(user.uid, user.secUid)
        // Subscribers receive the user with the same click_button remark used in the report.
        val userInfoHolder = UserInfoHolder(user)
        userInfoHolder.remark = "click_button"
        EventBusUtils.post(userInfoHolder)
        // The toast is shown on every click once the post is done; nothing here waits for or
        // checks the outcome of onFollowClick.
        ToastBuilder.makeText(view.context, 2131572677).show()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
