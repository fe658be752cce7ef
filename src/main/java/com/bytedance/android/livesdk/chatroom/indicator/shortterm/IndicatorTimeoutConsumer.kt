package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import io.reactivex.functions.Consumer

/** Invokes [callback] for each received value. */
internal class IndicatorTimeoutConsumer<T>(
    private val callback: () -> Any
) : Consumer<Long> {
    /**
     * The value is ignored, so every emission runs the callback again.
     */
    override fun accept(u: Long?) {
        callback.invoke()
    }
}
