package com.ss.android.ugc.aweme.lancet;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This anonymous TypeToken subclass keeps the generic type ConcurrentHashMap<String, Integer>
 * readable by Gson at runtime despite erasure.
 */
final class ALogLancet$ALogOptTask$1 extends TypeToken<ConcurrentHashMap<String, Integer>> {
    final ALogLancet$ALogOptTask task;

    ALogLancet$ALogOptTask$1(ALogLancet$ALogOptTask task) {
        this.task = task;
    }
}
