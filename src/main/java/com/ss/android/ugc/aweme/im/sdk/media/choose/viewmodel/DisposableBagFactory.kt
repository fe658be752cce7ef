/*
 * Function object that yields a new, empty CompositeDisposable on each call.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel

import io.reactivex.disposables.CompositeDisposable

internal object DisposableBagFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
