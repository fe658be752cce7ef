/*
 * Bridges TextWatcher callbacks to an Rx Observer. After every edit, the whole current text is
 * pushed to the observer. Disposing the watcher unregisters it from the TextView, which ends the
 * emissions.
 */
package com.ss.android.ugc.aweme.challenge.ui.select.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SearchTextWatcher(
    private val textView: TextView,
    observer: Observer<in String>
) : MainThreadDisposable(), TextWatcher {
    val observer: Observer<in String> = observer

    /**
     * MainThreadDisposable.dispose runs this on the main thread, so the listener is removed on the
     * thread that owns the view.
     */
    public override fun onDispose() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 61253).isSupported) {
            return
        }
        textView.removeTextChangedListener(this)
    }

    /**
     * The two earlier callbacks stay empty, so each edit yields exactly one emission, from
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 61254).isSupported) {
            return
        }
        // A null Editable is sent as an empty string, so observers never receive null.
        observer.onNext(s?.toString() ?: "")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
