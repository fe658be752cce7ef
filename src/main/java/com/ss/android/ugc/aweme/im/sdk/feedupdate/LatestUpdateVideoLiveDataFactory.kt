/*
 * Function object that creates the NextLiveData used to carry maps from secUid strings to latest
 * update videos.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

internal object LatestUpdateVideoLiveDataFactory : () -> NextLiveData<HashMap<String, LatestUpdateVideo>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): NextLiveData<HashMap<String, LatestUpdateVideo>> {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120611)
        // A patch redirect can supply the instance. Otherwise, each invoke() returns a new, empty
        // NextLiveData.
        return if (proxy.isSupported) proxy.result as NextLiveData<HashMap<String, LatestUpdateVideo>> else NextLiveData()
    }
}
