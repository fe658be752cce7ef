package com.ss.android.ugc.aweme.notice.api.service

/** The red points' service in its older form. */
interface OldRedPointService
