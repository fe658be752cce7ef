/*
 * Reads, writes and wipes notice text per group in one shared-preferences file that opens when the
 * object is initialised. Each group name is a key whose value is the stored content, and every
 * write goes through SharedPrefsEditorCompat.apply.
 */
package com.ss.android.ugc.aweme.notification

import android.content.SharedPreferences
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.keva.KevaPrefs
import kotlin.jvm.JvmStatic

object NoticeSpHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getString(group: String): String? {
        val result = PatchProxy.proxy(arrayOf<Any>(group), null, changeQuickRedirect, true, 145282)
        if (result.isSupported) {
            return result.result as String?
        }
        // Gives an empty string for a group never written, and null when noticeSp is null.
        return noticeSp?.getString(group, "")
    }

    @JvmStatic
    fun clear() {
        if (PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 145280).isSupported) {
            return
        }
        val editor: SharedPreferences.Editor? = noticeSp?.edit()
        // clear removes every group's entry at once, not just one key.
        editor?.clear()
        SharedPrefsEditorCompat.apply(editor)
    }

    @JvmStatic
    fun putString(group: String, content: String) {
        if (PatchProxy.proxy(arrayOf<Any>(group, content), null, changeQuickRedirect, true, 145281).isSupported) {
            return
        }
        val editor: SharedPreferences.Editor? = noticeSp?.edit()
        editor?.putString(group, content)
        SharedPrefsEditorCompat.apply(editor)
    }

    /**
     * Opened from the application context with mode 0 (private). The field is nullable, so every
     * access above uses safe calls.
     */
    private var noticeSp: SharedPreferences? = KevaPrefs.getSharedPreferences(AppContextManager.getApplicationContext(),
            "notice_account_related_sp", 0)
}
