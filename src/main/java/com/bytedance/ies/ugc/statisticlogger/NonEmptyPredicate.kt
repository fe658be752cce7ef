/*
 * An RxJava predicate that lets a string through only when it has at least one character.
 */
package com.bytedance.ies.ugc.statisticlogger

import android.text.TextUtils

import io.reactivex.functions.Predicate

object NonEmptyPredicate : Predicate<String> {
    override fun test(content: String): Boolean = !TextUtils.isEmpty(content)
}
