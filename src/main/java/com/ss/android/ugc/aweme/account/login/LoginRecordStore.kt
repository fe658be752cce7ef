package com.ss.android.ugc.aweme.account.login

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** The sign-ins remembered on this device, kept by the sign-in screens (by uid). */
object LoginRecordStore {
    /** Whether any sign-in is remembered. */
    @JvmStatic
    fun hasLoginRecords(): Boolean = AppContextManager.getApplicationContext()
            .getSharedPreferences("login_records", Context.MODE_PRIVATE).all.isNotEmpty()
}
