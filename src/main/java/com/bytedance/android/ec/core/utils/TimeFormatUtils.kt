package com.bytedance.android.ec.core.utils

object TimeFormatUtils {
    /** A length in milliseconds as mm:ss, e.g. 65000 -> "01:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String =
        com.ss.android.ugc.aweme.utils.TimeFormatUtils.formatDuration((millis / 1000).toInt())
}
