/*
 * Compares the ABTestManager value for notice_jedi_ab with USE_JEDI once, at first use, and
 * returns that cached result thereafter.
 */
package com.ss.android.ugc.aweme.notice.api.utils

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.notice.api.ab.NoticeJediAB

object NoticeJediSwitch {
    private val jediEnabled = ABTestManager.a().a(
        NoticeJediAB::class.java, true,
        "notice_jedi_ab", 31744, 0
    ) == NoticeJediAB.USE_JEDI

    @JvmStatic
    fun isJediEnabled() = jediEnabled
}
