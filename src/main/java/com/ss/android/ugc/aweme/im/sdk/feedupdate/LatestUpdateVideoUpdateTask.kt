/*
 * Callable that, when called, passes its list and count straight to the manager's paged update.
 * This lets the update be started through Callable-based scheduling.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

internal class LatestUpdateVideoUpdateTask<V>(
    private val list: List<LatestUpdateVideo>,
    private val count: Int
) :
    Callable<Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun call() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120612).isSupported) {
            return
        }
        // The call's return value is Unit, so a caller gets completion, or an exception, but no
        // data.
        LatestUpdateVideoManager.updateLatestVideoInfoByPage(list, count)
    }
}
