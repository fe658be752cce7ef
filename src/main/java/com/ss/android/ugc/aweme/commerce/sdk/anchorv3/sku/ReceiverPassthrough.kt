/*
 * Acts as an argumentsAcceptor of the shape ViewModelCreator expects. It returns its first
 * argument unchanged and ignores the Bundle, so initialization leaves the state as it was.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku

import android.os.Bundle
import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ReceiverPassthrough : (ab, Bundle?) -> ab {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(it: ab, unused: Bundle?): ab {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(it, unused), this, changeQuickRedirect, false, 66753)
        if (result.isSupported) return result.result as ab
        // A null Bundle changes nothing here.
        return it
    }
}
