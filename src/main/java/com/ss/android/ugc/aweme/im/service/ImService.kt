package com.ss.android.ugc.aweme.im.service

/** The IM module's service to the main app (none is asked of it in this build). */
interface ImService
