/*
 * RxJava Predicate that matches only an ApiException whose errorCode is 10004; any other Throwable
 * yields false.
 */
package com.ss.android.ugc.aweme.pendant

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException
import io.reactivex.functions.Predicate

object ServiceErrorPredicate : Predicate<Throwable> {
    override fun test(e: Throwable): Boolean {
        if (e is ApiException) {
            return e.errorCode == 10004
        }
        return false
    }
}
