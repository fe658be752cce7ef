/*
 * Mutable holder pairing an optional integer error code with an optional exception.
 */
package com.ss.android.ugc.tools.download.error

data class SimpleDownloaderErrorInfo(
        @JvmField var errorCode: Int? = null,
        @JvmField var errorException: Exception? = null
) {
}
