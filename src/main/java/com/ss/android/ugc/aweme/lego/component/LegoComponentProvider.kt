package com.ss.android.ugc.aweme.lego.component

import java.util.concurrent.ConcurrentHashMap

/** The app's start-up components, one instance per class, made on first use. */
object LegoComponentProvider {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun getComponent(type: Class<*>): Any =
        components.getOrPut(type) { type.getDeclaredConstructor().newInstance() }
}
