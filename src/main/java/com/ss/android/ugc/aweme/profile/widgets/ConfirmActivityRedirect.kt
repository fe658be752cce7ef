/*
 * Holds the static redirect field that NoticeActionListener checks before launching the
 * confirmation activity.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect

class ConfirmActivityRedirect {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
