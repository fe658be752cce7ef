package com.ss.android.ugc.aweme.account.util

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** The account's stored values. */
object AccountSpUtils {
    private const val SP_NAME = "aweme_account_sp"
    private const val KEY_DOWNLOAD_URL = "download_url"

    /** Where the partner app's install package is downloaded from; empty until one is stored. */
    @JvmStatic
    fun getDownloadUrl(): String {
        return AppContextManager.getApplicationContext()
            .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_DOWNLOAD_URL, "") ?: ""
    }
}
