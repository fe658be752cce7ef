/*
 * Supplies a function object that turns a string key into a TextTitleBarProxy for TextTitleBar
 * views, so it can be passed wherever a String-to-proxy function is expected.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object KeyedViewProxyFactory : Function1<String, TextTitleBarProxy<TextTitleBar>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(key: String): TextTitleBarProxy<TextTitleBar> {
        // Unless a patch hooked in through changeQuickRedirect claims the call, the key goes
        // straight to TextTitleBarProxy.create, and this object caches nothing.
        val proxy = PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 62215)
        return if (proxy.isSupported) (proxy.result as TextTitleBarProxy<TextTitleBar>) else TextTitleBarProxy.create<TextTitleBar>(
            key
        )
    }
}
