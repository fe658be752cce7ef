/*
 * Reports whether the "trusted_env_login_on_new_install" experiment is on by reading its int value
 * through ABTestManager. A Robust patch first gets the chance to supply the answer.
 */
package com.ss.android.ugc.aweme.account.white.trusted.experiments

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "trusted_env_login_on_new_install")
object TrustedEnvLoginFreshInstallExperiment {
    @Group(isDefault = true)
    const val DISABLED: Int = 0

    @Group
    const val ENABLED: Int = 1
    @JvmStatic
    fun isEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 51393)
        if (result.isSupported) {
            return (result.result as Boolean);
        }
        return try {
            // The fallback is DISABLED (0), so this returns false when no value is configured.
            // Only a stored 1 returns true, and any exception also returns false.
            ABTestManager.getInstance().getIntValue(TrustedEnvLoginFreshInstallExperiment::class.java, true, "trusted_env_login_on_new_install", 31744, DISABLED) == ENABLED
        } catch (t: Throwable) {
            false
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;
}
