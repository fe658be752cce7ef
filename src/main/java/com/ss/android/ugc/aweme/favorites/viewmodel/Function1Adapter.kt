/*
 * Wraps a Kotlin one-argument function so RxJava code can call it through apply.
 */
package com.ss.android.ugc.aweme.favorites.viewmodel

import io.reactivex.functions.Function

class Function1Adapter internal constructor(private val function: Function1<Any, Any>) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The result is passed back unchanged.
        return function.invoke(t)
    }
}
