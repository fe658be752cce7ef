/*
 * Runs on each user update. It hides the live forenotice bar once, when the user's live anchor
 * info has the global switch on and the bar's tag is true.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 处理直播预告展示
 */
class LiveForenoticeUpdater(
    private val widget: MyProfileGuideWidget,
    private val noticeBar: NoticeView,
) : Function2<IdentitySubscriber, User?, Unit> {

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IdentitySubscriber, p2: User?) {
        if (PatchProxy.proxy(arrayOf(p1, p2), this, changeQuickRedirect, false, 161102).isSupported) {
            return
        }
        // 仅拼接日志文本，未输出
        StringBuilder("showSetLiveForenotice isGlobalSwitch:").append(p2?.liveAnchorInfo?.isGlobalSwitch ?: false)
        // A null user, null anchor info or a false switch leave the bar unchanged.
        if (p2?.liveAnchorInfo?.isGlobalSwitch == true) {
            noticeBar.run {
                // getTag returns Any?, so only a stored Boolean true matches.
                // ForenoticeActionListener also sets this same tag key to false.
                if (getTag(2131172954) == true) {
                    // 执行1次后消除不显示
                    setTag(2131172954, false)
                    setVisibility(View.GONE)
                }
            }
        }
    }
}
