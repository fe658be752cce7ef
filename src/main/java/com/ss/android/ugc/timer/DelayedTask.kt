package com.ss.android.ugc.timer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class DelayedTask {
    @JvmField
    var timerDisposable: Disposable? = null

    fun cancel() {
        // Skipping an already disposed handle keeps cancel() harmless to call twice.
        timerDisposable?.takeUnless {
            it.isDisposed
        }?.dispose()
    }

    /** Runs [action] once after [delay] milliseconds. */
    fun schedule(delay: Long, action: (Long) -> Unit) {
        // Each schedule overwrites timerDisposable, so cancel() reaches only the latest timer.
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(object : Observer<Long> {
            override fun onComplete() {
                // The single tick is delivered and the timer is done; timerDisposable may already hold a newer timer.
            }

            override fun onSubscribe(d: Disposable) {
                // Stored before the timer fires, so cancel() works right after schedule returns.
                timerDisposable = d
            }

            override fun onNext(t: Long) {
                action.invoke(t)
            }

            override fun onError(e: Throwable) {
                cancel()
            }
        })
    }
}
