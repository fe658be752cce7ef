/*
 * A reducer-style function that ignores the bundle and returns the given state unchanged.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState

object ReceiverPassthrough : (JediState, Bundle?) -> JediState {
    override fun invoke(state: JediState, bundle: Bundle?): JediState {
        return state
    }
}
