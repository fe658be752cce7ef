/*
 * Serializable wrapper that carries an optional CutSameParam. Serializing it also serializes the
 * nested CutSameParam.
 */
package com.ss.android.ugc.aweme.miniapp_api.model.params

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class MainProcessProxyParam : Serializable {
    var cutSameParam: CutSameParam? = null

    override fun toString(): String = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
            139847).let {
        if (it.isSupported) {
            it.result as String
        } else {
            "MainProcessProxyParam(cutSameParam=$cutSameParam)"
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
