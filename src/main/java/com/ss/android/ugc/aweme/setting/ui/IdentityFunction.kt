/*
 * Passes the state through unchanged and ignores the Bundle, unless PatchProxy returns a result.
 * Used as ViewModelFactory's argumentsAcceptor, it leaves initial state unaffected by intent
 * extras.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.os.Bundle
import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IdentityFunction : (ab, Bundle?) -> ab {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: ab, y: Bundle?): ab {
        val proxy = PatchProxy.proxy(arrayOf(state, y), this, changeQuickRedirect, false, 166677)
        if (proxy.isSupported) {
            return proxy.result as ab
        }
        return state
    }

}
