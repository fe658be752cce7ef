/*
 * Contract for reading and writing a value as an Int, Long or Boolean, plus a separate index.
 * Every getter takes a default value from the caller.
 */
package com.ss.android.ugc.aweme.friends

interface ValueAccessor {
    fun getInt(defaultValue: Int): Int
    fun getLong(defaultValue: Long): Long
    fun getBoolean(defaultValue: Boolean): Boolean

    fun setInt(value: Int)
    fun setLong(value: Long)
    fun setBoolean(value: Boolean)

    fun getIndex(defaultValue: Int): Int
    fun setIndex(index: Int)

    companion object

}
