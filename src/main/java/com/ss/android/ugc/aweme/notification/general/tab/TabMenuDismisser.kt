package com.ss.android.ugc.aweme.notification.general.tab

import android.widget.PopupWindow

/**
 * Single point through which tab menus are closed.
 */
object TabMenuDismisser {

    @JvmStatic
    fun dismiss(menu: PopupWindow) {
        menu.dismiss()
    }
}
