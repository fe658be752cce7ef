/*
 * A subscriber that refreshes the notice bar on each user update by passing a user to the widget's
 * updateNoticeBar.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.model.User

class UserUpdateSubscriber(
    private val widget: MyProfileGuideWidget,
    private val noticeBar: NoticeView,
) : Function2<IdentitySubscriber, User?, Unit> {

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IdentitySubscriber, p2: User?) {
        if (PatchProxy.proxy(arrayOf(p1, p2), this, changeQuickRedirect, false, 161082).isSupported) {
            return
        }
        widget.run {
            // An update with no user falls back to the account service's current user, so
            // updateNoticeBar is still called on every update.
            if (p2 != null) {
                updateNoticeBar(noticeBar, p2)
            } else {
                updateNoticeBar(noticeBar, AccountProxyService.userService().getCurUser())
            }
        }
    }
}
