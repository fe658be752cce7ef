/*
 * Forwards each message received as a listener into an Rx emitter.
 */
package com.ss.android.ugc.aweme.comment.util

import io.reactivex.ObservableEmitter

class EmitterMessageListener(private val emitter: ObservableEmitter<String>) :
    CommentMessenger.MessageListener {
    override fun onMessage(message: String) {
        // Once the subscriber has disposed, later messages are dropped.
        if (!emitter.isDisposed) {
            emitter.onNext(message)
        }
    }
}
