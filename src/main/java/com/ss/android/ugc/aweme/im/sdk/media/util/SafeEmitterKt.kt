/*
 * RxJava ObservableEmitter helpers that call onNext, onError or onComplete only while the emitter
 * is not disposed, so signals sent after the subscriber has gone are silently dropped.
 */
package com.ss.android.ugc.aweme.im.sdk.media.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.ObservableEmitter

private var changeQuickRedirect: ChangeQuickRedirect? = null

private fun <T> ObservableEmitter<T>.safeOnComplete() {
    if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 121764).isSupported) return
    this.takeIf { !it.isDisposed }?.onComplete()
}

fun <T> ObservableEmitter<T>.safeOnError(t: Throwable) {
    if (PatchProxy.proxy(arrayOf(this, t), null, changeQuickRedirect, true, 121765).isSupported) return
    this.takeIf { !it.isDisposed }?.onError(t)
}

private fun <T : Any> ObservableEmitter<T>.safeOnNext(t: T) {
    if (PatchProxy.proxy(arrayOf(this, t), null, changeQuickRedirect, true, 121766).isSupported) return
    this.takeIf { !it.isDisposed }?.onNext(t)
}

/**
 * Emits one value then completes, for an Observable carrying a single result; each step checks
 * disposal on its own, so disposal between them skips only onComplete.
 */
fun <T : Any> ObservableEmitter<T>.safeOnSingleNext(t: T) {
    if (PatchProxy.proxy(arrayOf(this, t), null, changeQuickRedirect, true, 121767).isSupported) return
    this.safeOnNext(t)
    this.safeOnComplete()
}
