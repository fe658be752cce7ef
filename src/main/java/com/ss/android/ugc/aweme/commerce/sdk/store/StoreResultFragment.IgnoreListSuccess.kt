/*
 * Success callback that ignores the loaded list, so a list result causes no UI or state change
 * here.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 收到列表后不做任何处理
 */
object IgnoreListSuccess : (Any?, List<*>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(receiver: Any?, list: List<*>) {
        // Only a supported patch can add behaviour; the default body does nothing.
        if (PatchProxy.proxy(
                arrayOf<Any?>(receiver, list),
                this,
                changeQuickRedirect, false, 69986
            ).isSupported
        ) {
            return
        }
    }
}
