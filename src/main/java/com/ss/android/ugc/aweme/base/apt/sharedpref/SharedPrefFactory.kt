/*
 * Builds a dynamic proxy for a settings interface, backed by the preferences file named after the
 * interface's simple name. Each call is routed by its method name. Setters write one value with an
 * asynchronous apply. Getters pick a typed lookup from the method's return type, using the call's
 * first argument as the default.
 */
package com.ss.android.ugc.aweme.base.apt.sharedpref

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.Proxy

/**
 * Makes a settings interface's object over the device's preferences of the interface's name: a
 * getX()/isX() reads the preference "x" (the method's default when unset), a setX(value) stores it.
 */
object SharedPrefFactory {
    @JvmStatic
    fun <T> create(context: Context, settings: Class<T>): T {
        // The file name is the simple name, so same-named interfaces in different packages share
        // one file.
        val preferences = context.getSharedPreferences(settings.simpleName, Context.MODE_PRIVATE)
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(settings.classLoader, arrayOf(settings)) { proxy, method, args ->
            val name = method.name
            when {
                // A set method with any other argument count matches no branch and throws.
                name.startsWith("set") && args?.size == 1 -> {
                    // key drops the three-letter prefix, so setAutoPlay stores "autoPlay".
                    write(preferences.edit(), key(name, 3), args[0]).apply()
                    null
                }
                // For example, an int-returning getCount(5) reads "count" and gives 5 when unset.
                // With no argument, the default becomes 0, false or null.
                name.startsWith("get") -> read(preferences, key(name, 3), method.returnType, args?.firstOrNull())
                name.startsWith("is") -> read(preferences, key(name, 2), method.returnType, args?.firstOrNull())
                name == "toString" -> settings.name
                // Object methods also reach this handler, so the proxy answers hashCode and equals
                // by identity.
                name == "hashCode" -> System.identityHashCode(proxy)
                name == "equals" -> proxy === args?.firstOrNull()
                else -> throw UnsupportedOperationException(name)
            }
        } as T
    }

    /**
     * This lowercases only the first remaining letter; for example, isMuted with prefix 2 gives
     * "muted".
     */
    private fun key(method: String, prefix: Int) = method.substring(prefix).replaceFirstChar { it.lowercaseChar() }

    /**
     * Any type other than boolean, int, long or float is read as a String. A default whose type
     * doesn't match falls back to 0, false or null.
     */
    private fun read(preferences: SharedPreferences, key: String, type: Class<*>, default: Any?): Any? = when (type) {
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> preferences.getBoolean(key, default as? Boolean ?: false)
        java.lang.Integer.TYPE, java.lang.Integer::class.java -> preferences.getInt(key, default as? Int ?: 0)
        java.lang.Long.TYPE, java.lang.Long::class.java -> preferences.getLong(key, default as? Long ?: 0L)
        java.lang.Float.TYPE, java.lang.Float::class.java -> preferences.getFloat(key, default as? Float ?: 0f)
        else -> preferences.getString(key, default as? String)
    }

    private fun write(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor = when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        // A null value removes the key, so the next read returns its default. Any other
        // non-primitive value is stored as its toString().
        null -> editor.remove(key)
        else -> editor.putString(key, value.toString())
    }
}
