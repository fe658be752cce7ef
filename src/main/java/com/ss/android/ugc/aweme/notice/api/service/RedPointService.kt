package com.ss.android.ugc.aweme.notice.api.service

/** The red points' service. */
interface RedPointService
