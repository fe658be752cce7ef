/*
 * Sends a dislike report for an aweme off the calling thread. sendRequest runs the base check
 * first, then hands a DislikeTask to TaskExecutor with mHandler. The task calls
 * DislikeApi.reportDislike on the first argument.
 */
package com.ss.android.ugc.aweme.poi.nearby.dislike

import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.feed.api.DislikeApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.Callable

class DislikeRequest : BaseModel<String>() {

    override fun checkParams(vararg args: Any?): Boolean {
        return args.size == 1
    }

    override fun sendRequest(vararg args: Any?): Boolean {
        // The argument array itself is handed on as the only argument.
        if (!super.sendRequest(args)) {
            return false
        }
        TaskExecutor.getInstance().execute(mHandler, DislikeTask(*args), 0)
        return true
    }


    class DislikeTask(private vararg val args: Any?) : Callable<String?> {

        override fun call(): String {
            // The first argument must be an Aweme, or the cast fails inside the task.
            return DislikeApi.reportDislike(args[0] as Aweme)
        }
    }
}
