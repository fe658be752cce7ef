/*
 * A singleton success callback that only records a "find" success. It ignores both the subscriber
 * and the loaded list, so an empty list also counts as a success.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventMonitor

object LoadSuccessHandler: (IdentitySubscriber, List<Object>) -> Unit {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(subscriber: IdentitySubscriber, list: List<Object>) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, list), this, changeQuickRedirect, false, 112982).isSupported) {
            return
        }
        // Reported under the same key that LoadingStartHandler starts with.
        EventMonitor.monitorSuccess("find")
    }
}
