/*
 * Singleton factory whose invoke builds a new, empty ConcurrentHashMap keyed by Class, so every
 * call yields a separate map.
 */
package com.bytedance.android.live.broadcast.cache

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0

object ComponentCache : Function0<ConcurrentHashMap<Class<*>, Any>> {
    override fun invoke(): ConcurrentHashMap<Class<*>, Any> {
        return ConcurrentHashMap<Class<*>, Any>()
    }
}
