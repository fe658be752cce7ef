package com.ss.android.ugc.aweme.account.util

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** The account's stored sign-in values. */
object SharePreferencesUtil {
    /** The device ticket of the last sign-in on this device; empty when there is none. */
    @JvmStatic
    fun getDTicket(): String = AppContextManager.getApplicationContext()
            .getSharedPreferences("aweme_account_sp", Context.MODE_PRIVATE)
            .getString("d_ticket", "").orEmpty()
}
