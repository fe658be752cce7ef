/*
 * Holds a message listener slot and a disposable for passing string messages and results.
 */
package com.ss.android.ugc.aweme.comment.util

import io.reactivex.disposables.Disposable

class CommentMessenger {

    interface MessageListener {
        fun onMessage(message: String)
    }

    /**
     * MessageSubscriber sets this field; a later subscription replaces an earlier listener.
     */
    var listener: MessageListener? = null
    var disposable: Disposable? = null

    interface ResultCallback {
        fun onResult(result: String)
    }
}
