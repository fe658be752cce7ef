/*
 * Returns the JediState it is given, unchanged, so it fits wherever a (JediState) -> JediState is
 * needed but no change is wanted, such as ViewModelFactory's argumentsAcceptor.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.bytedance.jedi.arch.JediState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IdentityLambda : (JediState) -> JediState {

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: JediState): JediState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 160883)
        if (result.isSupported) {
            return result.result as JediState
        }
        return state
    }
}
