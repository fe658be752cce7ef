package com.ss.android.ugc.aweme.im.sdk.utils.error

import com.bytedance.im.core.model.RequestInfo

/** A request's failure as one line for reports: its status code, message and check. */
fun RequestInfo.toDesc(): String = "code:$statusCode,msg:$statusMsg,check:$checkMsg"
