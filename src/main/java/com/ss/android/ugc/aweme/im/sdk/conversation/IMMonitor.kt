package com.ss.android.ugc.aweme.im.sdk.conversation

import com.ss.android.ugc.aweme.im.service.log.ImLogger

/** Reports what the IM module finds out of order in the SDK's data (to the IM log). */
object IMMonitor {
    @JvmStatic
    fun report(source: Class<*>, where: String, value: String?) {
        ImLogger.log("IMMonitor", "${source.simpleName}.$where: unexpected value $value")
    }
}
