/*
 * Shared callback that, after its PatchProxy check, ignores both the subscriber and the list; it
 * fills the load-more update slot, so that slot does no work.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object EmptyListUpdateHandler : Function2<Any?, List<Any?>, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(subscriber: Any?, list: List<Any?>) {
        if (PatchProxy.proxy(arrayOf(subscriber, list), this, changeQuickRedirect, false, 109971).isSupported) {
            return
        }
    }

}
