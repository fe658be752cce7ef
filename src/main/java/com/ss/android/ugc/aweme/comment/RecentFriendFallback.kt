/*
 * Error handler for an RxJava stream of RecentFriendModel. Any Throwable is discarded and replaced
 * by a newly constructed RecentFriendModel, unless a patch supplies the model.
 */
package com.ss.android.ugc.aweme.comment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.friends.model.RecentFriendModel
import io.reactivex.functions.Function

object RecentFriendFallback : Function<Throwable, RecentFriendModel> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(t: Throwable): RecentFriendModel {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(t),
            this,
            changeQuickRedirect,
            false,
            63273
        )
        if (result.isSupported) {
            return result.result as RecentFriendModel
        }
        // A new model is built for every error, so no fallback instance is shared between calls.
        return RecentFriendModel()
    }
}
