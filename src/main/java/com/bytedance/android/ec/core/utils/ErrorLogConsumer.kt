/*
 * Logs each received error's message, or an empty string when the error or its message is null.
 */
package com.bytedance.android.ec.core.utils

import com.bytedance.android.ec.log.EcLogger
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        EcLogger.log(t?.message ?: "")
    }
}
