/*
 * An RxJava success callback that accepts the string result and ignores it, shared through one
 * instance.
 */
package com.ss.android.ugc.aweme.recommend.users

import io.reactivex.functions.Consumer

internal class DislikeSuccessConsumer<T> private constructor() : Consumer<String> {

    companion object {
        val instance: DislikeSuccessConsumer<*> = DislikeSuccessConsumer<Any>()
    }

    override fun accept(t: String) {}

}
