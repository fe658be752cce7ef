package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

/** One report of the account's active status: running from its making until it completes. */
class ActiveFetchRequest {
    @Volatile
    var running: Boolean = true
        private set

    /** The report ended (running false), whether it went through or failed. */
    fun complete(running: Boolean) {
        this.running = running
    }
}
