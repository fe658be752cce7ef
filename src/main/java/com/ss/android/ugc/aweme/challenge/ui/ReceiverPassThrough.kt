/*
 * A (JediState, Bundle?) function that ignores the bundle and returns the same state instance it
 * was given.
 */
package com.ss.android.ugc.aweme.challenge.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState
import kotlin.jvm.functions.Function2

/**
 * 透传State，原样返回传入的State
 */
internal object ReceiverPassThrough : Function2<JediState, Bundle?, JediState> {
    override fun invoke(state: JediState, bundle: Bundle?): JediState {
        return state
    }
}
