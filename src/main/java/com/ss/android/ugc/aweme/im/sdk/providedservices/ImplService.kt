package com.ss.android.ugc.aweme.im.sdk.providedservices

import com.ss.android.ugc.aweme.im.service.model.IMUser

class ImplService : IImplService {
    override fun isUserVerified(user: IMUser): Boolean =
        !user.customVerify.isNullOrEmpty() || !user.enterpriseVerifyReason.isNullOrEmpty()

    companion object {
        @JvmStatic
        fun createIImplServicebyMonsterPlugin(useCache: Boolean): IImplService = ImplService()
    }
}
