/*
 * Provides one shared function object that takes a HashMap of string keys; apart from the
 * PatchProxy check, invoke does nothing with the map.
 */
package com.ss.android.ugc.aweme.nonetopt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object HashMapConsumer: Function1<HashMap<String, Any>, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(tmp: HashMap<String, Any>) {
        if (PatchProxy.proxy(arrayOf<Any?>(tmp), this, changeQuickRedirect, false, 144810).isSupported) return
    }
}
