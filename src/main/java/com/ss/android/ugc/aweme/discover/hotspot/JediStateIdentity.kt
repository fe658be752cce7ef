/*
 * Passes the state through unchanged and ignores the bundle, for callers that need nothing from
 * the intent extras.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.os.Bundle
import com.bytedance.jedi.arch.JediState

object JediStateIdentity : (JediState, Bundle?) -> JediState {
    override fun invoke(state: JediState, bundle: Bundle?): JediState {
        return state
    }
}
