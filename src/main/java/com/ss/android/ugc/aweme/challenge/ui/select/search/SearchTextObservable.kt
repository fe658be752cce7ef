/*
 * Turns edits in a TextView into a stream of String values. Each subscription gets its own
 * SearchTextWatcher, which acts both as the text listener and as the observer's Disposable.
 */
package com.ss.android.ugc.aweme.challenge.ui.select.search

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.Observer

class SearchTextObservable(private val textView: TextView) : Observable<String>() {
    public override fun subscribeActual(observer: Observer<in String>) {
        if (PatchProxy.proxy(arrayOf(observer), this, changeQuickRedirect, false, 61280).isSupported) {
            return
        }
        val watcher = SearchTextWatcher(textView, observer)
        // The watcher is handed over before it is registered, so the observer holds its Disposable
        // before any onNext can arrive.
        observer.onSubscribe(watcher)
        textView.addTextChangedListener(watcher)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
