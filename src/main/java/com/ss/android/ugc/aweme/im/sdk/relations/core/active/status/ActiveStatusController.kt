package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.EnvInitializer
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActiveStatusManager
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.HeartbeatType

/** Reports the account's active status while signed in: started on sign-in, stopped on sign-out. */
class ActiveStatusController {
    /** Why reporting runs (null while stopped). */
    var heartbeat: HeartbeatType? = null
        private set

    /** Reads the environment, then reports the account active for [type]. */
    fun start(type: HeartbeatType) {
        heartbeat = type
        EnvInitializer.call()
        UserActiveStatusManager.report(type)
    }

    fun stop() {
        heartbeat = null
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
