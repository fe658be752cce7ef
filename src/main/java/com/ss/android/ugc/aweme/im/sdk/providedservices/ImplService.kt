package com.ss.android.ugc.aweme.im.sdk.providedservices

class ImplService : IImplService {
    companion object {
        @JvmStatic
        fun createIImplServicebyMonsterPlugin(useCache: Boolean): IImplService = ImplService()
    }
}
