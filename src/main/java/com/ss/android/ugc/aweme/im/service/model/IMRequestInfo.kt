package com.ss.android.ugc.aweme.im.service.model

/** What the IM server answered to a request, for callers outside the IM module: status, message, check. */
class IMRequestInfo(var statusCode: Int = 0, var statusMsg: String? = null, var checkMsg: String? = null)
