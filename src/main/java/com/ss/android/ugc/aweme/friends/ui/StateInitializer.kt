/*
 * Acts as an identity arguments acceptor, returning the given state unchanged and ignoring the
 * bundle.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState

internal object StateInitializer : (JediState, Bundle?) -> JediState {
    override fun invoke(state: JediState, bundle: Bundle?): JediState = state
}
