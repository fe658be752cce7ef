/*
 * Function object that returns a newly constructed ActiveFetchRequest on each invocation, so
 * separate callers never share one request. A supported Robust patch result is returned in its
 * place.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveFetchRequest

object ItemProvider : () -> ActiveFetchRequest {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): ActiveFetchRequest {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124346)
        if (result.isSupported) {
            return result.result as ActiveFetchRequest
        }
        return ActiveFetchRequest()
    }
}
