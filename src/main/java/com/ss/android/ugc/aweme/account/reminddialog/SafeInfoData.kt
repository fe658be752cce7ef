package com.ss.android.ugc.aweme.account.reminddialog

/**
 * The "data" part of SafeInfoUserPassportNoticeResponse; no caller reads its fields.
 */
class SafeInfoData
