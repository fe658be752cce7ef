/*
 * An RxJava error consumer that discards every throwable, including null.
 */
package com.ss.android.ugc.aweme

import io.reactivex.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        // 忽略错误
    }
}
