/*
 * Turns any Throwable into an empty Observable of HeaderModel, so a stream that uses it to resume
 * after an error completes with no items instead of failing.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.ss.android.ugc.aweme.filter.repository.internal.HeaderModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ErrorToEmptyFunction : Function<Throwable, ObservableSource<out HeaderModel>> {
    override fun apply(t: Throwable): ObservableSource<out HeaderModel> {
        return Observable.empty()
    }
}
