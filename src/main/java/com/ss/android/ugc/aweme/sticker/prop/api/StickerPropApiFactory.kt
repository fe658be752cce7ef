/*
 * An object callable as a function that builds a StickerPropApi Retrofit service. Each invoke
 * creates a new Retrofit instance and a new service proxy unless a patch returns one.
 */
package com.ss.android.ugc.aweme.sticker.prop.api

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService

object StickerPropApiFactory:() -> StickerPropApi{
    override fun invoke(): StickerPropApi {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 185891)){
            // The dispatched result is cast to StickerPropApi, so a patch must return that type.
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 185891) as StickerPropApi
        }
        // The result of the plugin lookup is cast, so a different service type throws here.
        return (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                .createNewRetrofit(Api.c)
                .create(StickerPropApi::class.java)
    }

    /**
     * This is initialized with the object, so it is set before any invoke call reads it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? =null
}
