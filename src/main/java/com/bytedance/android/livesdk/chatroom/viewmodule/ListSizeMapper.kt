package com.bytedance.android.livesdk.chatroom.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import io.reactivex.functions.Function

/**
 * Maps a list to its size, reducing an emitted list to its element count for downstream mapping;
 * an empty list gives 0, which the visibility mapper turns into hidden. Java callers reach the one
 * mapper as ListSizeMapper.INSTANCE.
 */
object ListSizeMapper : Function<List<*>, Int> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun apply(t: List<*>): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 24201)
        if (result.isSupported) {
            return (result.result as Int)
        } else {
            return t.size
        }
    }
}
