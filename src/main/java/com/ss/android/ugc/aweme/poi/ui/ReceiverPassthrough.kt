/*
 * Supplies the state reducer used when the room-booking view model is initialized. It ignores the
 * Bundle and returns the given state unchanged, so fragment arguments do not alter the initial
 * PoiRoomBookState unless a patch supplies another result.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object ReceiverPassthrough : (JediState, Bundle?) -> JediState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override operator fun invoke(receiver: JediState, args: Bundle?): JediState {
        val patch = PatchProxy.proxy(arrayOf<Any?>(receiver, args), this, changeQuickRedirect, false, 152559)
        if (patch.isSupported) return patch.result as JediState else return receiver
    }
}
