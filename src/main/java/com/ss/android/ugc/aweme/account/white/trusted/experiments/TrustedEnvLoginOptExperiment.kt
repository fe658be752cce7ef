/*
 * Decides whether the "check_trusted_env_before_login" experiment is on by comparing its
 * ABTestManager int value with ENABLED. A Robust patch may return a result first.
 */
package com.ss.android.ugc.aweme.account.white.trusted.experiments

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "check_trusted_env_before_login")
object TrustedEnvLoginOptExperiment {
    @Group(isDefault = true)
    const val DISABLED: Int = 0

    @Group
    const val ENABLED: Int = 1
    @JvmStatic
    fun isEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 51394)
        if (result.isSupported) {
            return (result.result as Boolean);
        }
        return try {
            // The fallback is DISABLED, so missing config returns false. A value of 2, or anything
            // other than 1, also returns false, as does a thrown error.
            ABTestManager.getInstance().getIntValue(TrustedEnvLoginOptExperiment::class.java, true, "check_trusted_env_before_login", 31744, DISABLED) == ENABLED
        }catch (t: Throwable){
            false
        };
    }

    @JvmField
    var changeQuickRedirect :ChangeQuickRedirect ?=null;
}
