package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.im.sdk.share.ShareService
import com.ss.android.ugc.aweme.im.service.ImService
import com.ss.android.ugc.aweme.im.service.share.IShareService

/** The main app's way to the IM module's services. */
object IMManager : ImService {
    @JvmStatic
    fun get(): IMManager = this

    @JvmStatic
    fun getIMService(): ImService? = this

    override fun getShareService(): IShareService = ShareService
}
