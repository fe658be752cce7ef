package com.ss.android.ugc.aweme.notice.api.service

/** The notice module's service, as the count service hands it out. */
interface NoticeService
