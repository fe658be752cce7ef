/*
 * An arguments acceptor that returns the state it receives unchanged and ignores the Bundle,
 * matching the acceptor shape ViewModelCreator takes.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import com.bytedance.jedi.arch.JediState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ReceiverPassthrough : (JediState, Bundle?) -> JediState {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(receiver: JediState, any: Bundle?): JediState {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(receiver, any), this, changeQuickRedirect, false, 155751)
        if (patchRedirectResult.isSupported) {
            // A patched result replaces the receiver and is cast to JediState.
            return patchRedirectResult.result as JediState
        }
        // Whether or not the bundle is null, the receiver is returned as is.
        return receiver
    }
}
