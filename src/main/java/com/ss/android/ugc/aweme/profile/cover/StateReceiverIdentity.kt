/*
 * Returns the given state unchanged and ignores the arguments bundle, which may be null.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import com.bytedance.jedi.arch.ab

object StateReceiverIdentity : Function2<ab, Bundle?, ab> {

    override fun invoke(state: ab, arguments: Bundle?): ab {
        return state
    }

}
