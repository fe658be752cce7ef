package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import io.reactivex.functions.Consumer

/** Invokes [callback] for each received value. */
internal class IndicatorTickConsumer<T>(private val callback: () -> Any) : Consumer<Long> {
    /**
     * The tick value is ignored; only the arrival of a value matters.
     */
    override fun accept(u: Long?) {
        callback.invoke()
    }
}
