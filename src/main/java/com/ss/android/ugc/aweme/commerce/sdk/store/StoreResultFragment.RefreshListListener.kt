/*
 * Carries the loading, error and success callbacks given at construction and exposes them through
 * the overrides a, b and c, with the success one receiving the StorePromotion list.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

class RefreshListListener(
    val loading: (IdentitySubscriber) -> Unit,
    val error: (IdentitySubscriber, Throwable) -> Unit,
    val success: (IdentitySubscriber, List<StorePromotion>) -> Unit
) : c<StorePromotion, IdentitySubscriber> {
    /**
     * Each getter returns the stored lambda itself, with no wrapping between caller and callback.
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
