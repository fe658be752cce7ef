/*
 * Fetches commerce settings from the settings endpoint through a lazily created Retrofit API and
 * caches them in settings. fetchSettings blocks on the future while holding the object's lock, so
 * concurrent callers wait their turn. Once settings is set, later calls return without a request,
 * and a failure leaves it null for a retry. getCachedSettings only reads the cache and never
 * starts a fetch.
 */
package com.ss.android.ugc.aweme.commercialize.api

import com.google.common.util.concurrent.ListenableFuture
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.commercialize.model.CommerceSettings
import retrofit2.http.GET

object CommerceSettingsApi {
    private val apiLazy = lazy {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 71693)
        if(patchResult.isSupported){
            return@lazy patchResult.result as IApi
        }
        // The implementation comes from HeaderModel.create, which runs only on the first access of
        // apiLazy.value.
        HeaderModel.create(IApi::class.java)
    }

    interface IApi {
        @GET("/aweme/v1/commerce/settings")
        fun getSettings(): ListenableFuture<CommerceSettings>
    }

    @JvmStatic
    fun getCachedSettings(): CommerceSettings? {
        return settings
    }

    fun fetchSettings() {
        synchronized(this) {
            if(PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 71695).isSupported){
                return
            }
            if (settings != null) return
            try {
                val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 71697)
                val api = if(patchResult.isSupported){
                    patchResult.result as IApi
                }else{
                    apiLazy.value
                }
                // get() blocks the calling thread, still holding the lock, until the response or
                // its failure arrives.
                settings = api.getSettings().get()
            } catch (e: Exception) {
                // Leave settings unset; a later call tries again
            }
        }
    }

    @JvmField
    var settings: CommerceSettings? = null

    @JvmStatic
    var quickRedirect: ChangeQuickRedirect? = null

}
