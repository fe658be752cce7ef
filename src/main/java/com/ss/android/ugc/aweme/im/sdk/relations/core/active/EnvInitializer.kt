/*
 * Callable that, when run, asks UserActiveStatusManager to update its environment under the tag
 * "initEnvironment", unless the Robust PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

object EnvInitializer : Callable<Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun call() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124345).isSupported) {
            UserActiveStatusManager.updateEnvironment("initEnvironment")
        }
    }

}
