/*
 * Holds a loading, an error and a success callback and returns them through the overrides a, b and
 * c, with the success one receiving the StorePromotion list.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

class LoadMoreListListener(
    val loading: (IdentitySubscriber) -> Unit,
    val error: (IdentitySubscriber, Throwable) -> Unit,
    val success: (IdentitySubscriber, List<StorePromotion>) -> Unit
) : c<StorePromotion, IdentitySubscriber> {
    /**
     * The private copies point at the same lambdas as the constructor properties, so either path
     * yields the same callback.
     */
    private val onLoading: (IdentitySubscriber) -> Unit = loading
    private val onError: ((IdentitySubscriber, Throwable) -> Unit) = error
    private val onSuccess: ((IdentitySubscriber, List<StorePromotion>) -> Unit) = success

    override fun a(): (IdentitySubscriber) -> Unit {
        return onLoading
    }

    override fun b(): (IdentitySubscriber, Throwable) -> Unit {
        return onError
    }

    override fun c(): (IdentitySubscriber, List<StorePromotion>) -> Unit {
        return onSuccess
    }

}
