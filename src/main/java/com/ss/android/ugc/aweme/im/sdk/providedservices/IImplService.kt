package com.ss.android.ugc.aweme.im.sdk.providedservices

/** The IM module's implementation service (none of its members is asked for in this build). */
interface IImplService
