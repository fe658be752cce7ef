/*
 * Bundles three separate functions into one ListListener for RecommendFollowStruct lists. This
 * lets handlers such as ShowLoadingLambda, ErrorStateLambda and EmptyStateLambda be passed as a
 * single object.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

class RecommendFollowListCallbacks(loading: ((IdentitySubscriber) -> Unit), error: ((IdentitySubscriber, Throwable) -> Unit), success: ((IdentitySubscriber, List<RecommendFollowStruct>) -> Unit)) : ListListener<RecommendFollowStruct, IdentitySubscriber> {
    override fun loadingCallback(): (IdentitySubscriber) -> Unit
    {
        // Each accessor returns the constructor's function unchanged, so every call gives back the
        // same instance.
        return onLoading
    }

    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit
    {
        return onError
    }

    override fun successCallback(): (IdentitySubscriber, List<RecommendFollowStruct>) -> Unit
    {
        return onSuccess
    }

    /**
     * Fixed at construction; using a different handler requires a new listener.
     */
    private val onLoading: ((IdentitySubscriber) -> Unit)
    private val onError: ((IdentitySubscriber, Throwable) -> Unit)
    private val onSuccess: ((IdentitySubscriber, List<RecommendFollowStruct>) -> Unit)

    init {
        onLoading = loading
        onError = error
        onSuccess = success
    }
}
