/*
 * Returns the incoming state unchanged and ignores the Bundle, matching the argument-acceptor
 * shape (ab, Bundle?) -> ab.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos

import android.os.Bundle
import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StateIdentityFunction : (ab, Bundle?) -> ab {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(p1: ab, p2: Bundle?): ab {
        val proxy =
            PatchProxy.proxy(arrayOf(p1, p2), this, changeQuickRedirect, false, 69606)
        // Only a supported PatchProxy result can replace p1. Otherwise the state is passed
        // straight through.
        return if (proxy.isSupported) {
            proxy.result as ab
        } else {
            p1
        }
    }
}
