package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch

import com.ss.android.agilelogger.ALog

/** Logs a step of the relation fetch. */
internal fun log(message: String) {
    ALog.i("FetchManager", message)
}
