/*
 * Supplies IVerifyActionCache as a no-argument function object, so the provider itself can be
 * passed wherever a Function0 is expected. Invoke returns what CacheFactory.create builds for the
 * application context and the IVerifyActionCache class.
 */
package com.ss.android.ugc.aweme.setting.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.app.AppContextProvider
import com.ss.android.ugc.aweme.base.cache.CacheFactory
import kotlin.jvm.functions.Function0

object VerifyActionCacheProvider : Function0<IVerifyActionCache> {

    // Robust hot-patch hook; set when a patch replaces methods of this class.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): IVerifyActionCache {
        // A supported patch result is returned in place of the factory call.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 166388)
        if (result.isSupported) {
            return result.result as IVerifyActionCache
        }
        return CacheFactory.create(AppContextProvider.getApplication(), IVerifyActionCache::class.java)
    }
}
