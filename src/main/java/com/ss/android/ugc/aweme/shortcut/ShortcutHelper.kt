/*
 * Groups helpers for the app's launcher shortcuts; the shown method removes every dynamic shortcut
 * the app has published.
 */
package com.ss.android.ugc.aweme.shortcut

import android.content.pm.ShortcutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList

/**
 * 长按应用图标
 */
object ShortcutHelper {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    @JvmField
    val shortcutIds: List<String> = ArrayList()

    /**
     * 清除所有的动态快捷方式
     */
    fun clearDynamicShortcuts(shortcutManager: ShortcutManager) {
        // A patch that reports isSupported runs instead of the removal.
        if (PatchProxy.proxy(arrayOf<Any?>(shortcutManager), this, patchRedirect, false, 170160).isSupported) return@clearDynamicShortcuts
        // Any exception from the shortcut manager is swallowed, so clearing never passes a failure
        // back to the caller.
        try {
            shortcutManager.removeAllDynamicShortcuts()
        } catch (ignored: Exception) {
        }
    }
}
