/*
 * A notice-bar callback that reacts only to dismissal: it hides the bar and stores the same
 * noticeDismissedKey flag that DismissClickListener writes.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.keys.ProfileKeys

class ForenoticeDismissListener(
    private val noticeView: NoticeView,
) : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        public var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onDismiss() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 161085).isSupported) {
            return
        }
        noticeView.setVisibility(View.GONE)
        Keva.getRepo("keva_repo_profile_component").storeBoolean(
            ProfileKeys.noticeDismissedKey(),
            true
        )
    }

    /**
     * Confirming does nothing here, so the bar stays visible and no flag is stored.
     */
    override fun onConfirm() {
    }

}
