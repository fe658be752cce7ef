/*
 * Success consumer that ignores the emitted string, for requests whose reply is not used.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<String> {
    override fun accept(t: String?) {
    }
}
