/*
 * Acts as an arguments-to-state function that ignores the Bundle and returns the incoming
 * JediState unchanged, unless PatchProxy.proxy reports the call supported, in which case its
 * result replaces the state.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ArgumentsReceiver : (JediState, Bundle?) -> JediState {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?=null;

    override fun invoke(s: JediState, args: Bundle?): JediState {
        val patchProxyResult=PatchProxy.proxy(arrayOf(s,args),this, changeQuickRedirect,false,82498);
        return if (patchProxyResult.isSupported) patchProxyResult.result as JediState else s
    }
}
