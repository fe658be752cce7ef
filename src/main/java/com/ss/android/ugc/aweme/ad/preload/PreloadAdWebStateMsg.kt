/*
 * Holds a nullable channel string and a click time, and compares them by value. equals, hashCode
 * and toString each use both fields. Each one asks PatchProxy first and returns its result when
 * the call is supported.
 */
package com.ss.android.ugc.aweme.ad.preload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class PreloadAdWebStateMsg(
    @JvmField val channel: String?,
    @JvmField val clickTime: Long
) {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52592)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this !== other) {
            if (other is PreloadAdWebStateMsg) {
                if (channel == other.channel && clickTime == other.clickTime) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52591)
        if (result.isSupported) {
            return result.result as Int
        }
        val channelHash = channel?.hashCode() ?: 0
        // Folds the long into an int the same way Long.hashCode does, then adds it to 31 times the
        // channel hash; overflow wraps. Example: channel null and clickTime 4294967297 (1 shl 32
        // plus 1) give 4294967297 xor 1 = 4294967296, which truncates to 0, so the hash is 0.
        return channelHash * 31 + (clickTime xor (clickTime ushr 32)).toInt()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52593)
        if (result.isSupported) {
            return result.result as String
        }
        val builder = StringBuilder("PreloadAdWebStateMsg(channel=")
        builder.append(channel)
        builder.append(", clickTime=")
        builder.append(clickTime)
        builder.append(")")
        return builder.toString()
    }
}
