/*
 * Reads the "use_trusted_env_login" experiment from ABTestManager and reports whether its int
 * value equals ENABLED. A Robust patch proxy gets the first chance to supply the answer.
 */
package com.ss.android.ugc.aweme.account.white.trusted.experiments

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "use_trusted_env_login")
object TrustedEnvLoginExperiment {
    @Group
    const val DISABLED : Int = 0

    @Group(isDefault = true)
    const val ENABLED : Int = 1
    @JvmStatic
    fun isEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 51392)
        if (result.isSupported) {
            return (result.result as Boolean);
        }
        // The fallback argument is 1, which is ENABLED, so this returns true when no value is
        // configured. Any thrown error returns false instead.
        return try {
            ABTestManager.getInstance().getIntValue(TrustedEnvLoginExperiment::class.java, true, "use_trusted_env_login", 31744, 1) == ENABLED
        }catch (t: Throwable){
            false
        };
    }

    @JvmField
    var changeQuickRedirect :ChangeQuickRedirect ?=null;
}
