/*
 * Default arguments acceptor for a JediViewModel's initial state: it returns the given state as is
 * and never reads the Bundle.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.os.Bundle
import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function2

/**
 * 默认的 arguments 接收器，原样返回 state，不读取 [StoreResultFragment] 的 arguments
 */
object DefaultArgumentsAcceptor : Function2<ab, Bundle?, ab> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: ab, bundle: Bundle?): ab {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(state, bundle),
            this,
            changeQuickRedirect,
            false,
            69975
        )
        // A patch reporting isSupported supplies the result instead; otherwise a null, empty or
        // full Bundle all give back the same state object.
        if (proxy.isSupported) {
            return proxy.result as ab
        }
        return state
    }
}
