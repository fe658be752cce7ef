/*
 * Handles the result of a trust-state refresh: it reads the state from the header model, stores it
 * for the current user when it is meaningful, then reports it to an optional callback, going
 * through the lifecycle owner when one is given.
 */
package com.ss.android.ugc.aweme

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.account.trusted.storage.TrustedStateStorage
import com.ss.android.ugc.aweme.account.util.LifecycleUtils
import com.ss.android.ugc.aweme.user.trusted.HeaderModel
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvUtils

class RefreshResultCallback(private val refresh: RefreshProperty, private val owner: LifecycleOwner?, private val callback: ((Int) -> Unit)?) : (HeaderModel?) -> Unit {

    override fun invoke(model: HeaderModel?) {
        // A missing model or missing data gives -1, which is still passed to the callback.
        var userIdentity = model?.data?.trustState ?: -1
        // States -1 and 0 skip persistence; for example, state 2 is stored as untrusted, since
        // only 1 counts as trusted.
        refresh.getCurSecUserId()?.takeIf { userIdentity != -1 && userIdentity != 0 }
                ?.let {
                    TrustedEnvUtils.setTrusted(it, userIdentity == 1)
                    TrustedStateStorage.save(UserModuleStore.getApplication(), userIdentity == 1)
                }
        if (owner == null) {
            callback?.invoke(userIdentity)
        } else {
            LifecycleUtils.runOnLifecycle(owner) {
                callback?.invoke(userIdentity)
            }
        }
    }
}
