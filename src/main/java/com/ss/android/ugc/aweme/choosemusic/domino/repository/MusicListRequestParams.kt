/*
 * Holds the cursor, count and mcId of one music list request. Its equality, hash and text form are
 * all built from these three fields.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class MusicListRequestParams(@JvmField val cursor: Int, @JvmField val count: Int, @JvmField val mcId: String) {

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 61869)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // An identical reference is equal at once. Otherwise, only another MusicListRequestParams
        // with the same cursor, count and mcId counts as equal.
        if (this !== other) {
            if (other is MusicListRequestParams) {
                if (this.cursor == other.cursor && this.count == other.count && this.mcId == other.mcId) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 61868)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int)
        }
        // Integer.valueOf(x).hashCode() is x itself. So cursor 0, count 20 and an mcId hashing to
        // h give 31 * (31 * 0 + 20) + h = 620 + h.
        val result = Integer.valueOf(this.cursor).hashCode()
        return (31 * (31 * result + Integer.valueOf(this.count).hashCode()) + this.mcId.hashCode())
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 61871)
        if (result.isSupported) {
            return result.result as String
        }
        // Each field is printed in declaration order, so two equal requests print the same text.
        return "SimpleMusicListReqParams(cursor=" + this.cursor + ", count=" + this.count + ", mcId=" + this.mcId + ")"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
