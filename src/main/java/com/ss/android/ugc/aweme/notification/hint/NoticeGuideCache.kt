/*
 * Gives access to the Keva repository named notice_message_list_guide, which is backed by shared
 * preferences under the application context, unless a patch handler supplies a repository instead.
 */
package com.ss.android.ugc.aweme.notification.hint

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NoticeGuideCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getGuideRepo(): Keva {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 146227)
        if (result.isSupported) {
            return (result.result as Keva)
        }
        return Keva.getRepoFromSp(AppContextManager.getApplicationContext(), "notice_message_list_guide", 0)
    }
}
