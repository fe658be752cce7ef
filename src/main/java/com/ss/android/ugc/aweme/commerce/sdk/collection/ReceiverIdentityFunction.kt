/*
 * Returns its first argument unchanged and never reads the Bundle, unless a Robust patch
 * registered on changeQuickRedirect takes the call and supplies the result instead.
 */
package com.ss.android.ugc.aweme.commerce.sdk.collection

import android.os.Bundle
import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ReceiverIdentityFunction : (ab, Bundle?) -> ab {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(s: ab, r: Bundle?): ab {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                s,
                r),
                this,
                changeQuickRedirect,
                false,
                67506)
        @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
        if (patchRedirectResult.isSupported) return patchRedirectResult.result as ab

        return s
    }
}
