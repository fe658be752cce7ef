/*
 * A Gson type token capturing ConcurrentHashMap<String, Integer>, keeping a reference to the
 * ALogLancet$ALogOptTask it was created for.
 */
package com.ss.android.ugc.aweme.lancet;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

final class TagCountMapTypeToken extends TypeToken<ConcurrentHashMap<String, Integer>> {
    final ALogLancet$ALogOptTask task;

    TagCountMapTypeToken(ALogLancet$ALogOptTask task) {
        this.task = task;
    }
}
