package com.ss.android.ugc.aweme.notice.api.sp

/** The notice module's stored settings, each getter reading the value stored under its name. */
interface NoticeSpSettings {
    /** The address of the page that says how contacts are used; empty until the settings bring one. */
    fun getPrivacyTipsUrl(): String?
}
