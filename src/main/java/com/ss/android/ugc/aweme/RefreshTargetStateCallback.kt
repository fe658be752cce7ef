/*
 * Handles a trust-state refresh that takes effect only when the returned state equals the expected
 * target; the callback always receives the state.
 */
package com.ss.android.ugc.aweme

import com.ss.android.ugc.aweme.account.trusted.storage.TrustedStateStorage
import com.ss.android.ugc.aweme.user.trusted.HeaderModel
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvCache
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvUtils

class RefreshTargetStateCallback(private val refresh: RefreshProperty, private val targetState: Int, private val callback: ((Int) -> Unit)?) : (HeaderModel?) -> Unit {

    override fun invoke(model: HeaderModel?) {
        var userIdentity = model?.data?.trustState ?: -1
        // For example, target 0 with state 0 stores untrusted and removes the user from the cache;
        // a null model gives -1 and matches only a target of -1.
        if (userIdentity == targetState) {
            refresh.getCurSecUserId()?.let {
                TrustedEnvUtils.setTrusted(it, userIdentity == 1)
                TrustedStateStorage.save(UserModuleStore.getApplication(), userIdentity == 1)
                if (userIdentity != 1) {
                    TrustedEnvCache.removeUser(it)
                }
            }
        }
        // Called directly on the invoking thread, even when the state did not match.
        callback?.invoke(userIdentity)
    }
}
