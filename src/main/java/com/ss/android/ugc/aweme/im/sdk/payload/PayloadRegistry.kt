package com.ss.android.ugc.aweme.im.sdk.payload

/** The payload types that the IM module reads from the server's pushes, by name. */
object PayloadRegistry {
    val types = LinkedHashMap<String, Class<*>>()

    fun register(name: String, type: Class<*>) {
        types[name] = type
    }
}
