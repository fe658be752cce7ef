/*
 * Turns a CommentMessenger's listener slot into an Observable source; each subscription installs
 * its own listener, which is removed on cancellation.
 */
package com.ss.android.ugc.aweme.comment.util

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MessageSubscriber(private val messenger: CommentMessenger) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val listener = EmitterMessageListener(emitter)
        messenger.listener = listener
        emitter.setCancellable {
            // This identity check stops an older subscription's cancellation from clearing a newer
            // listener.
            if (messenger.listener === listener) {
                messenger.listener = null
            }
        }
    }
}
