/*
 * Wraps CommerceSettingsApi.fetchSettings in a Callable for an executor. No result is returned, so
 * callers read it afterward from the cached settings.
 */
package com.ss.android.ugc.aweme.commercialize.api

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

object SettingsFetchTask : Callable<Unit> {
    override fun call() {
        if(PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 71694).isSupported){
            return
        }
        CommerceSettingsApi.fetchSettings()
    }

    @JvmStatic
    var quickRedirect: ChangeQuickRedirect? = null
}
