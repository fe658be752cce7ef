package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the patch redirect for SecondhandConfirmClickListener's activity launch.
 */
class ConfirmClickRedirect {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
