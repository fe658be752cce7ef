/*
 * Forwards the two LinkDataApiService posting calls to the service from
 * LegacyCommercializeService. Each call is first offered to PatchProxy. When the proxy reports it
 * handled the call, the forward is skipped.
 */
package com.ss.android.ugc.aweme.profile.service

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.LegacyCommercializeService
import com.ss.android.ugc.aweme.commercialize.api.LinkDataApiService
import com.ss.android.ugc.aweme.feed.model.Aweme

object LinkDataServiceProxy : LinkDataApiService {
    
    @JvmField var patchRedirect: ChangeQuickRedirect? = null
    
    private val oldService: LinkDataApiService
    
    init {
        // Resolved once during object initialisation, so every call goes to the same instance.
        oldService = LegacyCommercializeService.getLinkDataApiService()
    }
    
    override fun postAwemeListAt(scene: String?, awemeList: List<Aweme>?, position: Int?) {
        // All three arguments, including a null position, are packed for the proxy as they are.
        val result = PatchProxy.proxy(arrayOf(scene, awemeList, position), this, patchRedirect, false, 157029)
        if (result.isSupported) {
            return
        }
        oldService.postAwemeListAt(scene, awemeList, position)
    }
    
    override fun postAwemeList(scene: String?, awemeList: List<Aweme>?) {
        val result = PatchProxy.proxy(arrayOf(scene, awemeList), this, patchRedirect, false, 157030)
        if (result.isSupported) {
            return
        }
        oldService.postAwemeList(scene, awemeList)
    }
}
