/*
 * RxJava observer that forwards the videoStage and videoCountDown from each response to
 * listener.onPendantUpdate.
 */
package com.ss.android.ugc.aweme.pendant

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ResponseObserver(
    private val listener: FeedUtils
) : Observer<KProjectResponse> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: KProjectResponse) {
        // Responses without data are dropped; null fields inside data are passed on as null.
        t.data?.let {
            listener.onPendantUpdate(it.videoStage, it.videoCountDown)
        }
    }

    override fun onError(e: Throwable) {

    }
}
