/*
 * Turns a response string into an ObservableSource that emits one Boolean by wrapping the string
 * in CanShowObservable, and exposes a shared instance in the companion for use as the mapping
 * function.
 */
package com.ss.android.ugc.aweme.profile.guide

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 将接口返回的字符串转换为是否可显示的结果
 */
class CanShowMapper internal constructor() : Function<String, ObservableSource<Boolean>> {

    override fun apply(response: String): ObservableSource<Boolean> {
        // When PatchProxy reports the call as supported, its result is returned instead of a new
        // CanShowObservable.
        val result = PatchProxy.proxy(arrayOf<Any>(response), this, patchRedirect, false, 156489)
        if (result.isSupported) {
            return result.result as ObservableSource<Boolean>
        }
        return CanShowObservable(response)
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
        val instance = CanShowMapper()
    }

}
