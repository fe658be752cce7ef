package com.ss.android.ugc.aweme.im.sdk.utils.error

import com.bytedance.im.core.model.RequestInfo
import com.ss.android.ugc.aweme.im.service.model.IMRequestInfo

/** A request's failure as one line for reports: its status code, message and check. */
fun RequestInfo.toDesc(): String = "code:$statusCode,msg:$statusMsg,check:$checkMsg"

/** The request's info as the IM service's model hands it to callers outside the module. */
fun RequestInfo.toIMRequestInfo(): IMRequestInfo = IMRequestInfo(statusCode, statusMsg, checkMsg)
