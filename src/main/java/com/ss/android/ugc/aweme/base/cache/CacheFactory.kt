package com.ss.android.ugc.aweme.base.cache

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Proxy

/**
 * Builds a cache from an interface: a method with one argument stores it under the method's name
 * without its get/set/is prefix, a method without arguments reads it back (null, or the primitive
 * default, when nothing is stored). Values persist as JSON in SharedPreferences named after the
 * interface.
 */
object CacheFactory {
    private val gson = Gson()
    private val primitiveDefaults = mapOf<Class<*>, Any>(
        java.lang.Boolean.TYPE to false, Integer.TYPE to 0, java.lang.Long.TYPE to 0L,
        java.lang.Float.TYPE to 0f, java.lang.Double.TYPE to 0.0)

    @JvmStatic
    fun <T> create(context: Context, type: Class<T>): T {
        val prefs = context.getSharedPreferences(type.name, Context.MODE_PRIVATE)
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val key = method.name.replaceFirst(Regex("^(get|set|is)(?=[A-Z])"), "")
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args!![0]
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> type.name
                }
                args?.size == 1 -> { prefs.edit().putString(key, gson.toJson(args[0])).apply(); null }
                else -> prefs.getString(key, null)?.let { gson.fromJson<Any>(it, method.genericReturnType) }
                    ?: primitiveDefaults[method.returnType]
            }
        })
    }
}
