package com.ss.android.ugc.aweme.notification.model

/** The model of the notice page's header, made fresh by NoticeRepoFactory. */
class HeaderModel
