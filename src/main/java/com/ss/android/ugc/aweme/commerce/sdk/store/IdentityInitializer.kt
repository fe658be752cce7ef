/*
 * State initializer that ignores the Bundle and returns the state unchanged.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.os.Bundle
import com.bytedance.jedi.arch.ab

object IdentityInitializer : (ab, Bundle?) -> ab {
    override fun invoke(state: ab, bundle: Bundle?) = state
}
