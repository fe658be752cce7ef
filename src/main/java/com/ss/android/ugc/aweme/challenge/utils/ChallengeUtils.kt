package com.ss.android.ugc.aweme.challenge.utils

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the patch redirect field.
 */
object ChallengeUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
