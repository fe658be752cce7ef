package com.ss.android.ugc.aweme.im.sdk.utils

/** The account's own state that it shows its contacts (0: shown, 1: hidden) and its status, as last set. */
object ActiveStatusApi {
    @JvmStatic
    var state: Int = 0
        private set

    @JvmStatic
    var status: Int = 0
        private set

    @JvmStatic
    fun updateState(state: Int) {
        this.state = state
    }

    @JvmStatic
    fun updateStatus(status: Int) {
        this.status = status
    }
}
