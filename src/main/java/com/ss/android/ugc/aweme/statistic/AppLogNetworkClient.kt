package com.ss.android.ugc.aweme.statistic

import com.bytedance.common.utility.NetworkClient
import com.ss.android.common.applog.AppLog

/**
 * The client the statistic logger uploads with: a post asked to carry the common parameters gets
 * AppLog's appended to its url.
 */
class AppLogNetworkClient : NetworkClient() {
    override fun post(url: String?, data: ByteArray?, gzip: Boolean, contentType: String?, addCommonParams: Boolean): String? =
        super.post(if (addCommonParams) AppLog.addCommonParams(url, true) else url, data, gzip, contentType, addCommonParams)
}
