/*
 * Each call returns a new, empty CompositeDisposable, so callers never share one.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
