/*
 * Adapts ResultCallback to an Rx Consumer, passing each received string to onResult.
 */
package com.ss.android.ugc.aweme.comment.util

import io.reactivex.functions.Consumer

class ResultConsumer(private val callback: CommentMessenger.ResultCallback) : Consumer<String> {
    override fun accept(s: String) {
        callback.onResult(s)
    }
}
