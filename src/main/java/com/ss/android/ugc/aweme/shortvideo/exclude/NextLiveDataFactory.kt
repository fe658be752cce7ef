/*
 * Supplies a new NextLiveData on each call. It is a singleton function object that can be passed
 * wherever a () -> NextLiveData<Any?> is expected.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object NextLiveDataFactory : () -> NextLiveData<Any?> {
    override fun invoke(): NextLiveData<Any?> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176566)
        return if (result.isSupported) result.result as NextLiveData<Any?> else NextLiveData()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
