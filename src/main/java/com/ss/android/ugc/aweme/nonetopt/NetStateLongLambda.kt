/*
 * Provides one shared callback on a Long value that posts NetStateUpdater, so the no-network tip
 * is checked again against the current connection state; the number itself is not read.
 */
package com.ss.android.ugc.aweme.nonetopt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.RunnableUtils

object NetStateLongLambda: Function1<Long, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(tmp: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(tmp), this, changeQuickRedirect, false, 144825).isSupported) return

        RunnableUtils.post(NetStateUpdater)
    }
}
