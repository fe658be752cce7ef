package com.ss.android.ugc.aweme.feed.ui

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an Rx [Consumer]. */
class Function1Consumer(private val handler: (Any?) -> Any) : Consumer<Any?> {
    /**
     * The handler's return value is discarded; t is passed on as is, including null.
     */
    override fun accept(t: Any?) {
        handler(t)
    }
}
