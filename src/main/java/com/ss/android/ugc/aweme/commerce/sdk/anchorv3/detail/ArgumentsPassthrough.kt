/*
 * Arguments acceptor that ignores the Bundle, including null, and returns the given state
 * unchanged.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import android.os.Bundle
import com.bytedance.jedi.arch.JediState

object ArgumentsPassthrough : (JediState, Bundle?) -> JediState {
    override fun invoke(state: JediState, arguments: Bundle?): JediState {
        return state
    }
}
