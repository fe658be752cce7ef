package com.ss.android.ugc.aweme.services

import android.content.Context

/** Whether the "take in the same" recording path takes its shortcuts (prefetching, combined downloads). */
interface ITakeInSameOptimize {
    fun enableTakeInSameRecordOptimize(context: Context): Boolean

    fun enableCombineMusicAndEffectDownload(): Boolean

    fun openOptimizeMusicDownload(): Boolean
}
