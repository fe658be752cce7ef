/*
 * Connects the view model's load callback to HeaderModel: it clears the model's loading flag, and
 * on success it hands the data to the model and then notifies each listener.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.model.RecommendList

class RecommendLoadCallback(
        private val model: HeaderModel
) : RecommendFollowViewModel.Callback {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onSuccess(c: RecommendList) {
        if (PatchProxy.proxy(arrayOf(c), this, redirect, false, 109735).isSupported) return
        // Success work is posted to the model's handler, so the flag, the data handling and the
        // listener calls all run on that handler's thread.
        model.mHandler.post {
            if (PatchProxy.proxy(arrayOf(), this, redirect, false, 109733).isSupported) return@post
            model.mIsLoading = false
            model.handleData(c)
            model.mNotifyListeners?.forEach {
                it?.onSuccess()
            }
        }
    }

    /**
     * Errors are handled on the caller's thread, and a Throwable that is not an Exception reaches
     * the listeners as null.
     */
    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf(e), this, redirect, false, 109734).isSupported) return
        model.mIsLoading = false
        model.mNotifyListeners?.forEach {
            it?.onFailed(e as? Exception)
        }
    }
}
