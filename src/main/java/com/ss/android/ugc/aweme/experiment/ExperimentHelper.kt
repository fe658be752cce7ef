package com.ss.android.ugc.aweme.experiment

/** The experiments' checks under the name their callers use. */
object ExperimentHelper {
    /** Whether the unread mark of [type] is on (see [UnReadRingHelper.isUnreadTypeEnabled]). */
    @JvmStatic
    fun isUnreadTypeEnabled(type: Int): Boolean = UnReadRingHelper.isUnreadTypeEnabled(type)
}
