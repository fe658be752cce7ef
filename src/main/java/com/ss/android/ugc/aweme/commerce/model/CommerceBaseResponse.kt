package com.ss.android.ugc.aweme.commerce.model

/** The commerce answers' base: the fields every answer of the app's server carries. */
typealias CommerceBaseResponse = com.ss.android.ugc.aweme.base.api.BaseResponse
